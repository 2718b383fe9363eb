package app.ui

import J0.sp

/**
 * sp values scale with the user's font size. These are used for list item indents.
 */
val smallDimen = 8.sp
val largeDimen = 20.sp
