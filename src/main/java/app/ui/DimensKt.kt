/*
 * Text sizes used as the list-item indents: a small first line and a larger rest.
 */
package app.ui

import androidx.compose.ui.unit.sp

val smallDimen = 8.sp
val largeDimen = 20.sp
