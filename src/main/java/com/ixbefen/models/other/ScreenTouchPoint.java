package com.ixbefen.models.other;

/**
 * One point touched on a drawing surface, in the view's coordinates.
 */
public class ScreenTouchPoint
{
    private float x;
    private float y;

    public float getX() {
        return x;
    }
    public float getY() {
        return y;
    }
}
