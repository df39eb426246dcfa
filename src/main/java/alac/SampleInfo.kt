/*
 * A reusable holder that getSampleInfo overwrites for each packet it looks up.
 */
package alac

/**
 * Size in bytes and duration in frames of one ALAC packet.
 */
class SampleInfo {
    var byteSize = 0
    var duration = 0
}
