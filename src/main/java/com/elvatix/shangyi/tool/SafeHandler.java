/*
 * Wraps an Android Handler so the message queue reaches posted runnables and the message callback
 * only through weak references, while this object holds the strong ones. postDelayed links each
 * runnable into a doubly linked list hung off head and hands the queue a WeakRunnable. When that
 * WeakRunnable runs, it unlinks its node and then runs the task. Messages go to
 * WeakCallbackHandler, which forwards them to the callback while it is still reachable.
 */
package com.elvatix.shangyi.tool;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SafeHandler {

	private final Handler.Callback callback;
	private final WeakCallbackHandler handler;
	/**
	 * One lock is shared by head and every node, so link changes on the list never interleave.
	 */
	private Lock lock = new ReentrantLock();
	/**
	 * Sentinel node with no runnable. New nodes go right after it, so the list runs newest first.
	 * Holding head keeps every pending node, and through it each runnable, strongly reachable.
	 */
	final RunnableNode head = new RunnableNode(lock, null);

	static class RunnableNode {
		final Runnable runnable;
		final WeakRunnable task;
		RunnableNode prev, next;
		Lock lock;

		public RunnableNode(Lock lock, Runnable runnable) {
			super();
			this.runnable = runnable;
			this.lock = lock;
			// The task sees both the runnable and this node only weakly; the strong references
			// come from the list.
			task = new WeakRunnable(new WeakReference<>(runnable), new WeakReference<>(this));
		}

		/**
		 * Splices this node out and clears its links; calling it on an already unlinked node
		 * changes nothing.
		 */
		public WeakRunnable unlink() {
			lock.lock();
			try {
				if (this.prev != null) {
					this.prev.next = this.next;
				}

				if (this.next != null) {
					this.next.prev = this.prev;
				}

				this.prev = this.next = null;
			} finally {
				lock.unlock();
			}
			return task;
		}

		public void insertAfter(RunnableNode candidate) {
			lock.lock();
			try {
				if (this.next != null) {
					this.next.prev = candidate;
				}
				candidate.next = this.next;
				this.next = candidate;
				candidate.prev = this;
			} finally {
				lock.unlock();
			}
		}
	}

	static class WeakRunnable implements Runnable {
		private final WeakReference<Runnable> runnableRef;
		private final WeakReference<RunnableNode> nodeRef;

		WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<RunnableNode> nodeRef) {
			this.runnableRef = runnableRef;
			this.nodeRef = nodeRef;
		}

		@Override
		public void run() {
			// Both references are read before unlinking, because unlinking drops the list's hold
			// on the node. The local variable then keeps the runnable alive for the call below.
			Runnable runnable = runnableRef.get();
			RunnableNode nodeF = nodeRef.get();
			if (nodeF != null) {
				nodeF.unlink();
			}
			if (runnable != null) {
				runnable.run();
			}
		}
	}

	public SafeHandler() {
		super();
		this.callback = null;
		this.handler = new WeakCallbackHandler();
	}

	public SafeHandler(final Handler.Callback callback) {
		super();
		this.callback = callback;
		this.handler = new WeakCallbackHandler(new WeakReference<>(callback));
	}

	private WeakRunnable post(Runnable runnable) {
		if (runnable == null) {
			throw new NullPointerException("Runnable can't be null");
		}
		RunnableNode node = new RunnableNode(lock, runnable);
		// Linking into the list is what keeps the runnable reachable until it runs.
		head.insertAfter(node);
		return node.task;
	}

	public final boolean sendEmptyMessage(int what) {
		return handler.sendEmptyMessage(what);
	}

	public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
		return handler.sendEmptyMessageDelayed(what, delayMillis);
	}

	public final boolean sendMessage(Message message) {
		return handler.sendMessage(message);
	}

	public final boolean postDelayed(Runnable r, long delayMills) {
		return handler.postDelayed(post(r), delayMills);
	}

	public final void removeMessages(int what) {
		handler.removeMessages(what);
	}

	private static class WeakCallbackHandler extends Handler {
		private final WeakReference<Callback> callbackRef;

		WeakCallbackHandler(WeakReference<Callback> callbackRef) {
			super();
			this.callbackRef = callbackRef;
		}

		WeakCallbackHandler() {
			super();
			this.callbackRef = null;
		}

		@Override
		public void handleMessage(Message msg) {
			// Messages are ignored when there is no callback, and also when the callback has been
			// collected.
			if (callbackRef == null) {
				return;
			}

			Callback callback = callbackRef.get();
			if (callback == null) {
				return;
			}

			callback.handleMessage(msg);
		}
	}
}
