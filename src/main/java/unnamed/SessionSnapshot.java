/*
 * Immutable session value that is compared on id, state and enabled together. toString prints the
 * id only when enabled and prints 0 otherwise, while equals and hashCode still use the real id.
 */
package unnamed;

public final class SessionSnapshot {
  public final boolean enabled;
  public final int id;
  public final LifecycleStateType state;

  public SessionSnapshot(int id, LifecycleStateType state, boolean enabled) {
    this.id = id;
    this.state = state;
    this.enabled = enabled;
  }

  public final int getIdIfEnabled() {
    return enabled ? id : 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SessionSnapshot)) {
      return false;
    }
    SessionSnapshot that = (SessionSnapshot) o;
    if (this.id != that.id) {
      return false;
    }
    if (this.state != that.state) {
      return false;
    }
    if (this.enabled != that.enabled) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines id, state and enabled with the usual multiplier of 31, using the same fields as
    // equals. state must be non-null here and in toString, since both call methods on it.
    return (((Integer.hashCode(this.id) * 31) + this.state.hashCode()) * 31) + Boolean.hashCode(this.enabled);
  }

  @Override
  public String toString() {
    return new StringBuilder("[NewSession] id=").append(getIdIfEnabled()).append(" state=").append(this.state.name()).append(" enabled=").append(this.enabled).toString();
  }
}
