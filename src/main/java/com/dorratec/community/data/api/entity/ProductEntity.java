package com.dorratec.community.data.api.entity;

import java.util.Objects;

/**
 * A product that feedback can be about (product_list): its id, title and the code that its
 * versions are listed by (product_version_list).
 */
public class ProductEntity {
  public int id;
  public String title, code;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ProductEntity that = (ProductEntity) o;
    return id == that.id && Objects.equals(title, that.title) && Objects.equals(code, that.code);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, title, code);
  }
}
