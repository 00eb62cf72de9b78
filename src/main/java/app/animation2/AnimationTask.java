/*
 * Runs a Callable that yields an x_2, either at once in the constructor or on a shared thread
 * pool, and hands the outcome to v_2 listeners. The outcome is stored once; setResult then
 * notifies right away on the main thread, or posts to a main-looper Handler from any other thread.
 * A listener added after the outcome exists is called at once with the stored value or exception
 * and is still kept. An outcome whose a field is non-null counts as success; otherwise its b field
 * is delivered as the error.
 */
package app.animation2;

import android.os.Handler;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.animation2.v_2;
import app.animation2.x_2;
import app.animation2.y_2;

public class AnimationTask {
  /**
   * One cached pool is shared by every task, so idle threads are reused across tasks.
   */
  public static final ExecutorService executor = Executors.newCachedThreadPool(new w5.e_2());
  public final LinkedHashSet failureListeners = new LinkedHashSet(1);
  public final LinkedHashSet successListeners = new LinkedHashSet(1);
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Null until setResult runs; volatile so the main thread sees a value written by a worker
   * thread.
   */
  public volatile x_2 result = null;

  /**
   * Create and execute task. Will notify successListeners and failureListeners when finished.
   */
  public AnimationTask(Callable<x_2> pictureInPictureItem) {
    this(pictureInPictureItem, false);
  }

  public AnimationTask(Callable callable, boolean runNow) {
    // Anything the callable throws, including an Error, becomes an error outcome instead of
    // escaping the constructor.
    if (runNow) {
      try {
        this.setResult((x_2)callable.call());
      } catch (Throwable e) {
        this.setResult(new x_2(e));
      }

    } else {
      y_2 futureTask = new y_2(callable);
      // Set before execute, so the field is filled before any worker thread can run the wrapper.
      futureTask.a = this;
      executor.execute(futureTask);
    }
  }

  public final synchronized void addFailureListener(v_2 listener) {
    x_2 current = this.result;
    if (current != null) {
      Throwable exception = current.b;
      if (exception != null) {
        listener.onResult(exception);
      }
    }

    this.successListeners.add(listener);
  }

  public final synchronized void addSuccessListener(v_2 listener) {
    x_2 pictureInPictureItem = this.result;
    if (pictureInPictureItem != null) {
      Object value = pictureInPictureItem.a;
      if (value != null) {
        listener.onResult(value);
      }
    }

    this.failureListeners.add(listener);
  }

  /**
   * Notifies the failure listeners, or logs a warning when none was added.
   */
  public final synchronized void notifyFailureListeners(Throwable exception) {
    // Iterates a copy, so a listener that adds or removes listeners during its callback cannot
    // disturb the loop.
    ArrayList listeners = new ArrayList(this.successListeners);
    if (listeners.isEmpty()) {
      w5.d_2.c("Lottie encountered an error but no failure listener was added:", exception);
    } else {
      Iterator iterator = listeners.iterator();

      while(iterator.hasNext()) {
        ((v_2)iterator.next()).onResult(exception);
      }
    }
  }

  public final void notifyListeners() {
    x_2 pictureInPictureItem = this.result;
    if (pictureInPictureItem == null) {
      return;
    }

    // If both a and b are null, the failure path runs with a null exception.
    Object value = pictureInPictureItem.a;
    if (value != null) {
      synchronized(this) {
        ArrayList arrayList = new ArrayList(this.failureListeners);
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
          ((v_2)iterator.next()).onResult(value);
        }
      }
    } else {
      this.notifyFailureListeners(pictureInPictureItem.b);
    }

  }

  public final synchronized void removeListener(LottieAnimationView.a_2 listener) {
    this.successListeners.remove(listener);
  }

  public final void setResult(x_2 pictureInPictureItem) {
    // A second call throws, so an outcome cannot be replaced once listeners may have seen it.
    if (this.result != null) {
      throw new IllegalStateException("A task may only be set once.");
    }

    this.result = pictureInPictureItem;
    if (Looper.myLooper() == Looper.getMainLooper()) {
      this.notifyListeners();
    } else {
      this.handler.post(new androidx.activity.m_2(this, 13));
    }

  }

  public AnimationTask(Object value) {
    this.setResult(new x_2(value));
  }
}
