package com.torsarel.precheck.liveness.library.shared.task

import com.torsarel.precheck.liveness.library.shared.services.DetectedFace

/**
 * A single step of a task. Tasks treat the first action whose complete is false as current, so
 * completion order drives progress.
 */
interface LivenessAction<T : DetectedFace> {
    //Get a value representing how far along you are in the liveness action
    val actionConfidence: Float

    /**
     * Return true iff the action should be continued on the face movement and position
     * contained in the detected face
     */
    fun shouldContinue(face: T) : Boolean

    //Whether the action is complete or not

    var complete: Boolean

    /**
     * Should check [complete] and update it to match [actionConfidence]
     * Will perhaps use [Observable.MutableObservable.updateAndNotifyIfUnequal]
     * Expected to return the old value of [complete]
     */
    fun updateComplete() : Boolean

    // Any actions to be performed when the action needs to be reset
    fun reset()
}
