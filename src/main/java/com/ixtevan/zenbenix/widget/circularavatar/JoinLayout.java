package com.ixtevan.zenbenix.widget.circularavatar;

/**
 * Geometry of a group avatar made of up to five round pictures: their scale, where each one sits
 * and towards which neighbour each is cut away.
 */
public class JoinLayout {
    private static final float[][] SIZES = {{0.9f, 0.9f}, {0.5f, 0.65f}, {0.45f, 0.8f}, {0.45f, 0.91f}, {0.38f, 0.8f}};
    private static final float[][] ROTATIONS = {{360f}, {45f, 360f}, {120f, 0f, -120f}, {90f, 179f, -90f, 0f},
            {144f, 72f, 0f, -72f, -144f}};

    public static int max() {
        return SIZES.length;
    }

    /** {scale of each picture, spacing factor} for count pictures. */
    public static float[] size(int count) {
        return SIZES[Math.max(1, Math.min(count, max())) - 1];
    }

    /** Per picture, the direction (degrees) of the neighbour overlapping it; 360 means none. */
    public static float[] rotation(int count) {
        return ROTATIONS[Math.max(1, Math.min(count, max())) - 1];
    }

    /** Top-left corner of picture index among count in a square of the given side. */
    public static float[] offset(int count, int index, float dimension, float[] size) {
        float s = dimension * size[0];
        if (count == 1) {
            return new float[]{(dimension - s) / 2, (dimension - s) / 2};
        }
        if (count == 2) {
            return index == 0 ? new float[]{0, 0} : new float[]{dimension - s, dimension - s};
        }
        double step = 360.0 / count;
        double angle = Math.toRadians(rotation(count)[index] - 90 - step / 2);
        float r = (dimension - s) / 2;
        return new float[]{(float) (dimension / 2 + r * Math.cos(angle) - s / 2), (float) (dimension / 2 + r * Math.sin(angle) - s / 2)};
    }
}
