/*
 * Moves a value over a given distance with piecewise constant acceleration, as a motion model
 * queried by time. configure must run first. It plans up to three segments from a start speed, a
 * fixed acceleration, a speed limit and a time limit, and stores their durations, speeds and end
 * positions in the public fields. getInterpolation turns a time into a position, adds it to or
 * subtracts it from offset according to reversed, and records the time and raw position. getValue
 * and isFinished read those recorded values, so they reflect only the latest getInterpolation
 * call.
 */
package motion;

public class MotionInterpolator implements MotionModel {
    private static final float EPSILON = 1.0E-5f;
    /**
     * Length of the first segment, over which speed changes linearly from startVelocity to
     * peakVelocity.
     */
    public float accelDuration;
    /**
     * Length of the second segment, over which speed changes linearly from peakVelocity to
     * maxVelocity; in the three-segment plan both equal the speed limit, so it is a cruise.
     */
    public float decelDuration;
    /**
     * Position at the end of the second segment, where the three-segment tail begins.
     */
    public float finalPosition;
    public float lastInput;
    public float lastOutput;
    public float maxVelocity;
    public float peakVelocity;
    /**
     * Number of segments planned: 1 only brakes to a stop, 2 has two linear-speed segments, 3 adds
     * a cruise at the speed limit and a braking tail.
     */
    public int phaseType;
    public float startVelocity;
    public float tailDuration;
    /**
     * Total distance, reached once every segment has ended, and the goal isFinished compares
     * against.
     */
    public float targetPosition;
    /**
     * Position at the end of the first segment, where the second segment starts.
     */
    public float phaseDistance;
    public boolean reversed = false;
    /**
     * getInterpolation returns offset plus the position, or offset minus it when reversed is true.
     */
    public float offset;

    /**
     * Plans the motion as up to three phases (accelerate, cruise or decelerate, tail)
     * so that the given distance is covered; phaseType holds the number of phases used.
     */
    public final void configure(float velocity, float distance, float acceleration, float maxSpeed, float maxTime) {
        this.targetPosition = distance;
        // A zero start speed is nudged to 1e-4 so the later divisions by velocity (single-segment
        // duration, cruise time) stay finite.
        if (velocity == 0.0f) {
            velocity = 1.0E-4f;
        }
        // Time and distance to brake from velocity to zero at acceleration; stopDistance is v
        // squared over 2a.
        float stopTime = velocity / acceleration;
        float stopDistance = stopTime * velocity / 2.0f;
        // A negative start speed ignores maxTime and always accelerates toward peak. Peak squared
        // is a times distance plus v squared over 2, the speed at which accelerating then braking
        // covers distance exactly.
        if (velocity < 0.0f) {
            float peak = (float) Math.sqrt((distance - -velocity / acceleration * velocity / 2.0f) * acceleration);
            if (peak < maxSpeed) {
                this.phaseType = 2;
                this.startVelocity = velocity;
                this.peakVelocity = peak;
                this.maxVelocity = 0.0f;
                this.accelDuration = (peak - velocity) / acceleration;
                this.decelDuration = peak / acceleration;
                this.phaseDistance = ((velocity + peak) * this.accelDuration) / 2.0f;
                this.finalPosition = distance;
                this.targetPosition = distance;
                return;
            }
            // The peak would reach maxSpeed, so speed is capped: accelerate to maxSpeed, cruise
            // for decelDuration, then brake over tailDuration. The cruise covers what is left of
            // distance after the accelerating and braking distances.
            this.phaseType = 3;
            this.startVelocity = velocity;
            this.peakVelocity = maxSpeed;
            this.maxVelocity = maxSpeed;
            this.accelDuration = (maxSpeed - velocity) / acceleration;
            this.tailDuration = maxSpeed / acceleration;
            float accelDistance = ((velocity + maxSpeed) * this.accelDuration) / 2.0f;
            float tailDistance = this.tailDuration * maxSpeed / 2.0f;
            this.decelDuration = (distance - accelDistance - tailDistance) / maxSpeed;
            this.phaseDistance = accelDistance;
            this.finalPosition = distance - tailDistance;
            this.targetPosition = distance;
            return;
        }
        // If braking at acceleration would reach or pass distance, one segment brakes harder so
        // the stop lands on distance. For example, velocity 2, distance 1 and acceleration 1 give
        // stopDistance 2, so accelDuration is 2 × 1 / 2 = 1 and speed falls from 2 to 0 in that
        // time.
        if (stopDistance >= distance) {
            this.phaseType = 1;
            this.startVelocity = velocity;
            this.peakVelocity = 0.0f;
            this.phaseDistance = distance;
            this.accelDuration = (distance * 2.0f) / velocity;
            return;
        }
        // Otherwise the plan cruises at the start speed for cruiseTime and then brakes over
        // stopTime, but only when that whole trip finishes before maxTime.
        float remaining = distance - stopDistance;
        float cruiseTime = remaining / velocity;
        if (cruiseTime + stopTime < maxTime) {
            this.phaseType = 2;
            this.startVelocity = velocity;
            this.peakVelocity = velocity;
            this.maxVelocity = 0.0f;
            this.phaseDistance = remaining;
            this.finalPosition = distance;
            this.accelDuration = cruiseTime;
            this.decelDuration = stopTime;
            return;
        }
        // Cruising takes too long, so the plan accelerates to peak then brakes, with peak chosen
        // so the two segments sum to distance. For velocity 1, distance 4, acceleration 1, maxTime
        // 1 and maxSpeed 10, cruising would need 3.5 + 1. Peak is then the square root of 4.5,
        // about 2.12, so accelDuration is about 1.12 and decelDuration about 2.12.
        float peak = (float) Math.sqrt(velocity * velocity / 2.0f + acceleration * distance);
        this.accelDuration = (peak - velocity) / acceleration;
        this.decelDuration = peak / acceleration;
        if (peak < maxSpeed) {
            this.phaseType = 2;
            this.startVelocity = velocity;
            this.peakVelocity = peak;
            this.maxVelocity = 0.0f;
            this.phaseDistance = ((velocity + peak) * this.accelDuration) / 2.0f;
            this.finalPosition = distance;
            return;
        }
        // Here the speed limit is reached. For velocity near 0, distance 10, acceleration 1 and
        // maxSpeed 2, peak is about 3.16. The plan accelerates for 2 covering 2, cruises for (10 −
        // 2 − 2) / 2 = 3, and brakes for 2 from finalPosition 8.
        this.phaseType = 3;
        this.startVelocity = velocity;
        this.peakVelocity = maxSpeed;
        this.maxVelocity = maxSpeed;
        this.accelDuration = (maxSpeed - velocity) / acceleration;
        this.tailDuration = maxSpeed / acceleration;
        float accelDistance = ((velocity + maxSpeed) * this.accelDuration) / 2.0f;
        float tailDistance = this.tailDuration * maxSpeed / 2.0f;
        this.decelDuration = (distance - accelDistance - tailDistance) / maxSpeed;
        this.phaseDistance = accelDistance;
        this.finalPosition = distance - tailDistance;
        this.targetPosition = distance;
    }

    /**
     * Time is measured from the start of the plan, and any time past the last segment holds the
     * end position.
     */
    @Override
    public final float getInterpolation(float time) {
        float position;
        float accel = this.accelDuration;
        // In the first segment, the position under constant acceleration is start × t plus the
        // speed change over accel times t squared over 2.
        if (time <= accel) {
            float start = this.startVelocity;
            position = ((this.peakVelocity - start) * time * time) / (accel * 2.0f) + start * time;
        } else {
            int phase = this.phaseType;
            // A single braking segment has ended, so the position stays at distance.
            if (phase == 1) {
                position = this.phaseDistance;
            } else {
                float elapsed = time - accel;
                float decel = this.decelDuration;
                // The second segment continues from phaseDistance at peakVelocity and changes
                // speed toward maxVelocity; with three segments those speeds are equal and it is a
                // plain cruise.
                if (elapsed < decel) {
                    float peak = this.peakVelocity;
                    position = ((this.maxVelocity - peak) * elapsed * elapsed) / (decel * 2.0f) + (peak * elapsed + this.phaseDistance);
                } else if (phase == 2) {
                    position = this.finalPosition;
                } else {
                    float tailElapsed = elapsed - decel;
                    float tail = this.tailDuration;
                    // The tail brakes from maxVelocity to zero over tailDuration, starting at
                    // finalPosition; after it the position is targetPosition.
                    if (tailElapsed <= tail) {
                        float covered = this.maxVelocity * tailElapsed;
                        position = this.finalPosition + covered - covered * tailElapsed / (tail * 2.0f);
                    } else {
                        position = this.targetPosition;
                    }
                }
            }
        }
        // Raw position and time are saved before offset is applied, for getValue and isFinished.
        this.lastOutput = position;
        this.lastInput = time;
        if (this.reversed) {
            return this.offset - position;
        }
        return this.offset + position;
    }

    /**
     * Reports the speed at the last time passed to getInterpolation, negated when reversed so its
     * sign follows the output's direction.
     */
    @Override // motion.MotionModel
    public final float getValue() {
        if (this.reversed) {
            return -positionAt(this.lastInput);
        }
        return positionAt(this.lastInput);
    }

    /**
     * The motion is finished when that speed is below 1e-5 and the last raw position lies within
     * 1e-5 of targetPosition.
     */
    @Override
    public final boolean isFinished() {
        return getValue() < EPSILON && Math.abs(this.targetPosition - this.lastOutput) < EPSILON;
    }

    /**
     * Returns the speed at time, not a position. It interpolates linearly between the start and
     * end speeds of whichever segment contains time, and returns 0 once the plan has ended. In the
     * three-segment example, time 6 is 1 into the tail, giving 2 − 1 × 2 / 2 = 1.
     */
    public final float positionAt(float time) {
        float from;
        float to;
        float span = this.accelDuration;
        if (!(time <= span)) {
            // After a single braking segment the speed is zero.
            if (this.phaseType == 1) {
                return 0.0f;
            }
            time -= span;
            span = this.decelDuration;
            if (!(time < span)) {
                if (this.phaseType != 2) {
                    float tailElapsed = time - span;
                    float tail = this.tailDuration;
                    if (tailElapsed < tail) {
                        float max = this.maxVelocity;
                        return max - tailElapsed * max / tail;
                    }
                }
                return 0.0f;
            }
            from = this.peakVelocity;
            to = this.maxVelocity;
        } else {
            from = this.startVelocity;
            to = this.peakVelocity;
        }
        return (to - from) * time / span + from;
    }
}
