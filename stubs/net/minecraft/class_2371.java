// Stand-in for Minecraft's net.minecraft.util.collection.DefaultedList (class_2371).
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
	private final List<E> delegate;
	private final E fallback;

	private class_2371(List<E> delegate, E fallback) {
		this.delegate = delegate;
		this.fallback = fallback;
	}

	public static <E> class_2371<E> method_10213(int size, E fallback) {
		return new class_2371<>(new ArrayList<>(Collections.nCopies(size, fallback)), fallback);
	}

	public static <E> class_2371<E> method_10211() {
		return new class_2371<>(new ArrayList<>(), null);
	}

	@Override
	public E get(int index) {
		return delegate.get(index);
	}

	@Override
	public E set(int index, E element) {
		// A null element becomes the fallback here; Minecraft's list rejects null with an
		// exception.
		return delegate.set(index, element == null ? fallback : element);
	}

	@Override
	public void add(int index, E element) {
		delegate.add(index, element);
	}

	@Override
	public int size() {
		return delegate.size();
	}
}
