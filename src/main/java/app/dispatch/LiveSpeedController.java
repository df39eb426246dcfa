/*
 * Holds the configuration and tracking state for live-offset speed control, with every time field
 * in microseconds and the shared sentinel marking a value as unset. updateTargetOffset turns the
 * override, fallback, min and max fields into a clamped target, and clears the timing state
 * whenever that target changes.
 */
package app.dispatch;

public final class LiveSpeedController implements SpeedControl {
    public long currentOffsetUs;
    public long currentTargetUs;
    public float currentTargetSpeedAdjustment;
    public long lastAdjustmentUs;
    public long lastBaseTimeUs;
    public long lastTimeUs;
    /**
     * These four offset settings start at the sentinel, and in this class only updateTargetOffset
     * reads them.
     */
    public long liveOffsetOverrideUs = -9223372036854775807L;
    public long fallbackOffsetUs = -9223372036854775807L;
    public long minOffsetUs = -9223372036854775807L;
    public long maxOffsetUs = -9223372036854775807L;
    public float minConfiguredTargetSpeedAdjustment = 0.97f;
    public float maxConfiguredTargetSpeedAdjustment = 1.03f;

    public final long minTargetOffsetUs;
    public final long maxTargetOffsetUs;

    public final float proportionalControlFactor;

    public LiveSpeedController(long minTargetOffsetUs, long maxTargetOffsetUs, float proportionalControlFactor) {
        this.minTargetOffsetUs = minTargetOffsetUs;
        this.maxTargetOffsetUs = maxTargetOffsetUs;
        this.proportionalControlFactor = proportionalControlFactor;
        this.currentTargetSpeedAdjustment = 1.0f;
        this.lastAdjustmentUs = -9223372036854775807L;
        this.currentOffsetUs = -9223372036854775807L;
        this.currentTargetUs = -9223372036854775807L;
        this.lastBaseTimeUs = -9223372036854775807L;
        this.lastTimeUs = -9223372036854775807L;
    }

    // Recomputes the clamped target offset and resets the tracking state when it changes.
    public final void updateTargetOffset() {
        long targetUs = this.liveOffsetOverrideUs;
        // With no override the target becomes unset. Otherwise the fallback, when it is set,
        // replaces the override before clamping.
        if (targetUs != -9223372036854775807L) {
            long fallbackUs = this.fallbackOffsetUs;
            if (fallbackUs != -9223372036854775807L) {
                targetUs = fallbackUs;
            }
            long minUs = this.minOffsetUs;
            // Min is applied before max, so if min exceeds max the max wins: override 5000000 with
            // min 8000000 and max 6000000 is raised to 8000000 and then lowered to 6000000.
            if (minUs != -9223372036854775807L && targetUs < minUs) {
                targetUs = minUs;
            }
            long maxUs = this.maxOffsetUs;
            if (maxUs != -9223372036854775807L && targetUs > maxUs) {
                targetUs = maxUs;
            }
        } else {
            targetUs = -9223372036854775807L;
        }
        // An unchanged target returns early so the tracking state survives. A new target resets
        // the last base, last time and last adjustment fields, so later tracking starts from unset
        // values.
        if (this.currentOffsetUs == targetUs) {
            return;
        }
        this.currentOffsetUs = targetUs;
        this.currentTargetUs = targetUs;
        this.lastBaseTimeUs = -9223372036854775807L;
        this.lastTimeUs = -9223372036854775807L;
        this.lastAdjustmentUs = -9223372036854775807L;
    }
}
