/*
 * Holds app logging settings together with a nested RxAndroidBle LogOptions. The Builder collects
 * every setting as a nullable field. build() passes the app-level settings straight to the
 * constructor, while buildRxBleOptions copies the five rx-prefixed settings into an RxAndroidBle
 * builder. The result's fields are final and set once in the constructor.
 */
package app.device.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Log settings, including the options handed on to RxAndroidBle.
 * Instances are created with {@link LogOptions.Builder}.
 */
public class LogOptions {

    /**
     * Receives log lines; the instance is stored as given, returned by getLogger, and may be null.
     */
    public interface Logger {
        /**
         * Handles a single log line.
         *
         * @param level   log level
         * @param tag     associated with log
         * @param message string associated with log
         */
        void log(int level, String tag, String message);
    }

    /**
     * Mutable builder; each setter returns the same builder so calls can chain. build can be
     * called repeatedly, and each call creates new RxAndroidBle options from the current fields.
     */
    public static class Builder {

        /**
         * A null field means the setting was never given; build passes nulls on unchanged and
         * substitutes no defaults.
         */
        @Nullable
        public Boolean rxAttributeFlag;
        @Nullable
        public Boolean rxOperationFlag;
        /**
         * logLevel, logAttributeValues, logOperation and logger end up in this class; the
         * rx-prefixed fields and the two rx flags go only into the RxAndroidBle options.
         */
        @Nullable
        public Integer logLevel;
        @Nullable
        public Boolean logOperation;
        @Nullable
        public Integer rxLogAttributes;
        @Nullable
        public Boolean logAttributeValues;
        @Nullable
        public Logger logger;
        @Nullable
        public Integer rxLogLevel;
        @Nullable
        public Integer rxLogOperation;

        public Builder() {
        }

        public LogOptions build() {
            return new LogOptions(
                    logLevel,
                    logAttributeValues,
                    logOperation,
                    logger,
                    buildRxBleOptions()
            );
        }

        /**
         * Maps rxLogLevel to the log level, rxLogOperation to the MAC address setting,
         * rxLogAttributes to the UUID setting, rxOperationFlag to scanned-peripheral logging and
         * rxAttributeFlag to attribute-value logging, so the builder's names differ from the
         * library's.
         */
        public final com.polidea.rxandroidble2.LogOptions buildRxBleOptions() {
            com.polidea.rxandroidble2.LogOptions.Builder rxOptionsBuilder = new com.polidea.rxandroidble2.LogOptions.Builder();
            rxOptionsBuilder.setLogLevel(rxLogLevel);
            rxOptionsBuilder.setMacAddressLogSetting(rxLogOperation);
            rxOptionsBuilder.setUuidsLogSetting(rxLogAttributes);
            rxOptionsBuilder.setShouldLogScannedPeripherals(rxOperationFlag);
            rxOptionsBuilder.setShouldLogAttributeValues(rxAttributeFlag);

            return rxOptionsBuilder.build();
        }

        public Builder setLogLevel(@Nullable Integer logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setLogger(@Nullable Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setRxLogLevel(@Nullable Integer rxLogLevel) {
            this.rxLogLevel = rxLogLevel;
            return this;
        }

        public Builder setRxLogAttributes(@Nullable Integer rxLogAttributes) {
            this.rxLogAttributes = rxLogAttributes;
            return this;
        }

        public Builder setRxLogOperation(@Nullable Integer rxLogOperation) {
            this.rxLogOperation = rxLogOperation;
            return this;
        }

        public Builder setLogAttributeValues(@Nullable Boolean logAttributeValues) {
            this.logAttributeValues = logAttributeValues;
            return this;
        }

        public Builder setLogOperation(@Nullable Boolean logOperation) {
            this.logOperation = logOperation;
            return this;
        }

        public Builder setRxAttributeFlag(@Nullable Boolean rxAttributeFlag) {
            this.rxAttributeFlag = rxAttributeFlag;
            return this;
        }

        public Builder setRxOperationFlag(@Nullable Boolean rxOperationFlag) {
            this.rxOperationFlag = rxOperationFlag;
            return this;
        }

        /**
         * Like the no-argument constructor, it sets nothing and leaves every field null.
         */
        public Builder(int i) {
        }
    }

    @Nullable
    public final Integer logLevel;

    @Nullable
    public final Boolean shouldLogAttributeValues;

    @Nullable
    public final Boolean shouldLogOperation;

    @Nullable
    public final Logger logger;

    /**
     * Built by Builder.buildRxBleOptions; lint warns when it is used outside the library group.
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public final com.polidea.rxandroidble2.LogOptions rxBleLogOptions;

    /**
     * Stores each argument as given, with no copying or validation; only rxBleLogOptions is
     * annotated non-null.
     */
    public LogOptions(
            @Nullable Integer logLevel,
            @Nullable Boolean shouldLogAttributeValues,
            @Nullable Boolean shouldLogOperation,
            @Nullable Logger logger,
            @NonNull com.polidea.rxandroidble2.LogOptions rxBleLogOptions
    ) {
        this.logLevel = logLevel;
        this.shouldLogAttributeValues = shouldLogAttributeValues;
        this.shouldLogOperation = shouldLogOperation;
        this.logger = logger;
        this.rxBleLogOptions = rxBleLogOptions;
    }

    @Nullable
    public Integer getLogLevel() {
        return logLevel;
    }

    @Nullable
    public Logger getLogger() {
        return logger;
    }

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public com.polidea.rxandroidble2.LogOptions getRxBleLogOptions() {
        return rxBleLogOptions;
    }

    @Nullable
    public Boolean getShouldLogAttributeValues() {
        return shouldLogAttributeValues;
    }

    @Nullable
    public Boolean getShouldLogOperation() {
        return shouldLogOperation;
    }

    @Override
    public String toString() {
        return "LogOptions{" +
                "logLevel=" + logLevel +
                ", shouldLogAttributeValues=" + shouldLogAttributeValues +
                ", shouldLogOperation=" + shouldLogOperation +
                ", logger=" + logger +
                ", rxBleLogOptions=" + rxBleLogOptions +
                '}';
    }
}
