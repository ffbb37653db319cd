/**
 * A mutable 2D float vector; add and normalize change it in place and return it for chaining,
 * while between returns a new offset vector.
 */
public final class Vector2D {
	public float x;
	public float y;

	public Vector2D() {
		x = 0;
		y = 0;
	}

	public Vector2D(float _x, float _y) {
		x = _x;
		y = _y;
	}

	public final void set(Vector2D other) {
		x = other.x;
		y = other.y;
	}

	public final Vector2D add(float _x, float _y) {
		x += _x;
		y += _y;
		return this;
	}

	public final Vector2D normalize() {
		float len;
		// A zero-length vector is left unchanged rather than divided by zero.
		if ((len = MathUtil.sqrt(x * x + y * y)) != 0) {
			x /= len;
			y /= len;
		}
		return this;
	}

	public static Vector2D between(Vector2D pos, Vector2D target) {
		// Points from pos to target, e.g. (1,1) to (4,5) gives (3,4).
		return new Vector2D(target.x - pos.x, target.y - pos.y);
	}

}
