/*
 * Contract for a consent flag that can be read and written.
 */
package app.protocol

/** Holds whether the user has accepted the user agreement and privacy policy. */
interface ClickProtocolStore {
    var userClickProtocol: Boolean
}
