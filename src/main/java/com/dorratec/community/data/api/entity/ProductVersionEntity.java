/*
 * Value object of id, version and channel. Its equals and hashCode both use all three fields, so
 * instances with the same three values act as one key in hash sets and maps.
 */
package com.dorratec.community.data.api.entity;

import java.util.Objects;

public class ProductVersionEntity {
  public int id;
  public String version, channel;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ProductVersionEntity that = (ProductVersionEntity) o;
    // Objects.equals lets a null version or channel match another null. Because getClass is
    // compared, a subclass instance never equals an instance of this class.
    return id == that.id && Objects.equals(version, that.version) && Objects.equals(channel, that.channel);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, version, channel);
  }
}
