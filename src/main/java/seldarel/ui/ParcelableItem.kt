/*
 * A sealed Parcelable base for description rows. Its subclasses, such as EndDate, must be declared
 * in this package and module.
 */
package seldarel.ui

import android.os.Parcelable

sealed class ParcelableItem : Parcelable
