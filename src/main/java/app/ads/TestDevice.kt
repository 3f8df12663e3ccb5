package app.ads

/**
 * The test device, whose advertising id the config request sends while logging is on.
 */
object TestDevice {
    // The all-zero id is what a device without an advertising id reports.
    val gaid: String = "00000000-0000-0000-0000-000000000000"
}
