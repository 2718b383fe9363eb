package cz.garrimex.hry.user.ui.pinchooser

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * The PIN chooser's title block: its start state asks for a new PIN, its end state asks to type it
 * again.
 */
fun MotionLayout.animateChooseTitle() = transitionToStart()

fun MotionLayout.animateValidateTitle() = transitionToEnd()
