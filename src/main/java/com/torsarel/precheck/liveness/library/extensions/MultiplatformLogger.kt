package com.torsarel.precheck.liveness.library.extensions

/**
 * Multi platform logger interface, for android it is implemented in
 * [com.torsarel.precheck.liveness.library.extensions.AndroidLogger]:
 * An extension function is in
 * [com.torsarel.precheck.liveness.library.extensions.logger]
 *
 */
interface MultiplatformLogger {
    /**
     * Use for detailed messages that should fall under verbose/trace level logging
     * e.g. where when information can be extensive (i.e. when values change in a loop)
     *
     */
    fun trace(message: String, vararg placeholder: Any)

    /**
     * Use for detailed messages that should fall under verbose/trace level logging
     * e.g. where when information can be extensive (i.e. when values change in a loop)
     *
     */
    fun trace(message: String, obj: Any)

    /**
     * Use for debug level messages that might be useful when connected to the debugger
     */
    fun debug(message: String, vararg placeholder: Any)

    /**
     * Use for debug level messages that might be useful when connected to the debugger
     */
    fun debug(message: String, obj: Any)

    /**
     * User for standard operations, e.g. completing a webservice call, enum types
     */
    fun info(message: String, vararg placeholder: Any)

    /**
     * User for standard operations, e.g. completing a webservice call, enum types
     */
    fun info(message: String, obj: Any)
}
