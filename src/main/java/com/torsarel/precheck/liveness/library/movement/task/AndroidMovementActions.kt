/*
 * Exposes every ActionRequestType enum entry as the list of available actions.
 */
package com.torsarel.precheck.liveness.library.movement.task

import com.torsarel.precheck.liveness.library.movement.model.ActionRequestType

fun availableActions(): List<ActionRequestType> {
    return ActionRequestType.entries
}
