/*
 * An abstract stream stage whose L() always returns true. parallel() and sequential() only set the
 * flag a.k and return this, and unordered() adds a new x stage only when the ORDERED flag is set
 * in f.
 */
package j$.util.stream;

import j$.util.Spliterator;

public abstract class z extends b0 {

	public z(a upstream, int opFlags) {
		super(upstream, opFlags);
	}

	@Override
	public final boolean L() {
		return true;
	}

	@Override
	public final e0 parallel() {
		a.k = true;
		return this;
	}

	@Override
	public final e0 sequential() {
		a.k = false;
		return this;
	}

	@Override
	public final Spliterator spliterator() {
		return spliterator_2();
	}

	@Override
	public final g unordered() {
		return !z6.ORDERED.k(f) ? this : new x(this, z6.r, 0);
	}
}
