/* Stands in for Sceneform, which is not served; it does no rendering. A rotation as a unit quaternion. */
package com.google.ar.sceneform.math;

public class Quaternion {
  public float x;
  public float y;
  public float z;
  public float w = 1f;

  /** The identity rotation. */
  public Quaternion() {}

  /** A turn of [degrees] about [axis]; a zero axis turns nothing. */
  public static Quaternion axisAngle(Vector3 axis, float degrees) {
    Quaternion q = new Quaternion();
    double length = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
    if (length == 0) {
      return q;
    }
    double half = Math.toRadians(degrees) / 2;
    double s = Math.sin(half) / length;
    q.x = (float) (axis.x * s);
    q.y = (float) (axis.y * s);
    q.z = (float) (axis.z * s);
    q.w = (float) Math.cos(half);
    return q;
  }
}
