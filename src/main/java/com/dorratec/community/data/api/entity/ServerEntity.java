/*
 * Describes one server setup by name, title and environment, plus a nested Config of six string
 * settings. equals and hashCode cover all four fields, comparing Config field by field, so two
 * entries with the same values count as equal. toString prints a multi-line, JSON-like text.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.net.BaseEntity;

import java.util.Objects;

public class ServerEntity extends BaseEntity {
  public String server_name,server_title,env;
  public Config config;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ServerEntity that = (ServerEntity) o;
    // config is compared through Config.equals, so a null config matches only another null config.
    return Objects.equals(server_name, that.server_name) && Objects.equals(server_title, that.server_title) && Objects.equals(env, that.env) && Objects.equals(config, that.config);
  }

  @Override
  public int hashCode() {
    return Objects.hash(server_name, server_title, env, config);
  }

  @Override
  public String toString() {
    return "{"+
            "server_name: '"+ server_name +'\''+
            ",\n server_title: '"+ server_title +'\''+
            ",\n env: '"+ env +'\''+
            ",\n config: "+ config +
            '}';
  }

  /**
   * Six string settings. Its equals uses instanceof, unlike the getClass check in the outer class,
   * so an instance of a Config subclass passes the type check.
   */
  public static class Config{
    public String api,service,zycamiH5, purchase, purchaseOverseas, user;

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Config)) return false;
      Config config = (Config) o;
      return Objects.equals(api, config.api) && Objects.equals(service, config.service) && Objects.equals(zycamiH5, config.zycamiH5)
              &&  Objects.equals(purchase, config.purchase) &&  Objects.equals(purchaseOverseas, config.purchaseOverseas) &&  Objects.equals(user, config.user);
    }

    @Override
    public int hashCode() {
      return Objects.hash(api, service, zycamiH5, purchase, purchaseOverseas, user);
    }

    @Override
    public String toString() {
      // Prints user right after service, which differs from the field declaration order.
      return "{ \n"+
              " api: '"+api+'\''+
              ",\n service: '"+service+'\''+
              ",\n user: '"+user+'\''+
              ",\n zycamiH5: '"+zycamiH5+'\''+
              ",\n purchase: '"+purchase+'\''+
              ",\n purchaseOverseas: '"+purchaseOverseas+'\''+
              '}';
    }
}
}
