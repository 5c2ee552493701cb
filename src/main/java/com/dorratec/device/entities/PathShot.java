/*
 * Builds an ordered path of points and transitions and serialises it to a JSON array with Gson.
 * Both kinds are appended to one shared list in call order, so the JSON keeps their interleaving,
 * and each element carries a type string, "point" or "transition", to tell them apart. On output
 * every Double is rounded to two decimal places by the nested serializer.
 */
package com.dorratec.device.entities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.LinkedList;

public class PathShot {

	private final LinkedList<Object> path = new LinkedList<>();

	public static class Transition {
		public enum CaptureType {
			@SerializedName("photo")
			PHOTO,
			@SerializedName("video")
			VIDEO
		}

		/**
		 * Set only by the constructor and has no setter, so it marks this element's kind in the
		 * JSON.
		 */
		private String type;
		private String func;
		/**
		 * Integer rather than int so an unset value stays null; Gson leaves null fields out of its
		 * output by default.
		 */
		private Integer elapsedTime;
		private Integer shotInterval;
		private Integer exposureTime;
		private CaptureType captureType;

		public Transition() {
			type = "transition";
			func = "linear";
		}

		public CaptureType getCaptureType() {
			return captureType;
		}

		public Integer getElapsedTime() {
			return elapsedTime;
		}

		public Integer getExposureTime() {
			return exposureTime;
		}

		public String getFunc() {
			return func;
		}

		public Integer getShotInterval() {
			return shotInterval;
		}

		public void setCaptureType(CaptureType captureType) {
			this.captureType = captureType;
		}

		public void setElapsedTime(Integer elapsedTime) {
			this.elapsedTime = elapsedTime;
		}

		public void setExposureTime(Integer exposureTime) {
			this.exposureTime = exposureTime;
		}

		public void setFunc(String func) {
			this.func = func;
		}

		public void setShotInterval(Integer shotInterval) {
			this.shotInterval = shotInterval;
		}

		@Override
		public String toString() {
			return "Transition{" +
					"type='" + type + '\'' +
					", func='" + func + '\'' +
					", elapsedTime=" + elapsedTime +
					", shotInterval=" + shotInterval +
					", exposureTime=" + exposureTime +
					", captureType=" + captureType +
					'}';
		}
	}

	public static class Point {

		private String type;
		/**
		 * Boxed Doubles stay null until set, so unset values are omitted from the JSON while set
		 * ones pass through the two-decimal serializer.
		 */
		private Double pitch;
		private Double roll;
		private Double yaw;
		private Double focus;
		private Double zoom;

		public Point() {
			type = "point";
		}

		public Double getFocus() {
			return focus;
		}

		public Double getPitch() {
			return pitch;
		}

		public Double getRoll() {
			return roll;
		}

		public Double getYaw() {
			return yaw;
		}

		public Double getZoom() {
			return zoom;
		}

		public void setFocus(double focus) {
			this.focus = focus;
		}

		public void setPitch(double pitch) {
			this.pitch = pitch;
		}

		public void setRoll(double roll) {
			this.roll = roll;
		}

		public void setYaw(double yaw) {
			this.yaw = yaw;
		}

		public void setZoom(double zoom) {
			this.zoom = zoom;
		}

		@Override
		public String toString() {
			return "Point{" +
					"type='" + type + '\'' +
					", pitch=" + pitch +
					", roll=" + roll +
					", yaw=" + yaw +
					", focus=" + focus +
					", zoom=" + zoom +
					'}';
		}
	}

	/**
	 * 添加路径点
	 */
	public void add(Point point) {
		path.addLast(point);
	}

	/**
	 * 添加过渡点
	 */
	public void add(Transition transition) {
		path.addLast(transition);
	}

	public void clear() {
		path.clear();
	}

	public void remove(int position) {
		// Indexes the combined list, so a position counts points and transitions alike; LinkedList
		// throws IndexOutOfBoundsException for a position outside 0 to size-1.
		path.remove(position);
	}

	public String toJsonString() {
		// A new Gson is built on each call with the rounding serializer registered for Double, so
		// only Double values are rounded and the Integer fields are written unchanged.
		Gson gson = new GsonBuilder().registerTypeAdapter(Double.class, new DecimalJsonSerializer()).create();
		return gson.toJson(path);
	}

	@Override
	public String toString() {
		return toJsonString();
	}


	public class DecimalJsonSerializer implements JsonSerializer<Double> {

		private DecimalJsonSerializer() {
		}

		@Override
		public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
			if (src == null) {
				return null;
			} else if (src.isInfinite() || src.isNaN())
				return new JsonPrimitive(0);
			//抛弃多余的小数
			BigDecimal decimal = new BigDecimal(src);
			// Keeps two decimals, rounding halves away from zero: 0.125, exact in binary, becomes
			// 0.13, and 3.14159 becomes 3.14.
			decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
			return new JsonPrimitive(decimal.doubleValue());
		}
	}
}
