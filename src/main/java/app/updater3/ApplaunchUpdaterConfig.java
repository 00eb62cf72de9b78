/*
 * Immutable value holding the latest and minimum version codes and the minimum OS version for an
 * update. Equality, hashing and the printed form all use these three fields.
 */
package app.updater3;

public final class ApplaunchUpdaterConfig {
  public final long latestVersionCode;
  public final long minimumVersionCode;
  public final int minimumOsVersionToUpdate;

  public ApplaunchUpdaterConfig(long latestVersionCode, long minimumVersionCode, int minimumOsVersionToUpdate) {
    this.latestVersionCode = latestVersionCode;
    this.minimumVersionCode = minimumVersionCode;
    this.minimumOsVersionToUpdate = minimumOsVersionToUpdate;
  }

  @Override
  public final boolean equals(Object it) {
    // The same reference is equal at once. Null or any other type fails the instanceof check and
    // returns false.
    if (this != it) {
    if (!(it instanceof ApplaunchUpdaterConfig)) {
    return false;
    }
    ApplaunchUpdaterConfig that = (ApplaunchUpdaterConfig) it;
    if (this.latestVersionCode != that.latestVersionCode) {
    return false;
    }
    if (this.minimumVersionCode != that.minimumVersionCode) {
    return false;
    }
    if (this.minimumOsVersionToUpdate != that.minimumOsVersionToUpdate) {
    return false;
    }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Each long is folded to an int as (v ^ v >>> 32), then the results are combined with a factor
    // of 31. For example, 5, 3 and 21 give ((5*31)+3)*31+21 = 4919.
    long hashCode = this.latestVersionCode;
    int hash = (int) (hashCode ^ (hashCode >>> 32)) * 31;
    long hashCode2 = this.minimumVersionCode;
    return ((hash + ((int) (hashCode2 ^ (hashCode2 >>> 32)))) * 31) + this.minimumOsVersionToUpdate;
  }

  @Override
  public final String toString() {
    return new StringBuilder("ApplaunchUpdaterConfig(latestVersionCode=").append(this.latestVersionCode).append(", minimumVersionCode=").append(this.minimumVersionCode).append(", minimumOsVersionToUpdate=").append(this.minimumOsVersionToUpdate).append(")").toString();
  }
}
