/*
 * An RxViewModel subclass that adds no members of its own.
 */
package app.api.base

import app.rx.RxViewModel

class StateViewModel: RxViewModel()
