package unnamed;

/** A basic queue API. */
public interface ElementQueue<T> {

  /** Clears the queue. */
  void clear();

  /**
   * Enqueues an element to the queue.
   *
   * @param element The element to enqueue.
   * @return Whether the element was enqueued successfully.
   */
  boolean offer(T element);

  /**
   * Dequeues and returns the next element from the queue.
   *
   * @return The next element from the queue.
   */
  T poll();

  /** Returns true if the queue is empty. False otherwise. */
  boolean isEmpty();
}
