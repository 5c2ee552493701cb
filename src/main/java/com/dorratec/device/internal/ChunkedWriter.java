/*
 * Writes bytes to a BLE characteristic. Data that fits in one packet goes out as a plain write;
 * larger data goes out as an RxAndroidBle long write split into evenly sized batches.
 */
package com.dorratec.device.internal;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Single;

import java.util.UUID;

public class ChunkedWriter {

    public static Single<byte[]> writeChunked(RxBleConnection connection, UUID uuid, byte[] data, int chunkMaxSize) {
        int totalLength = data.length;
        // Example: 250 bytes with a limit of 100 give 3 chunks, and a size of ceil(250/3) = 84
        // yields batches of 84, 84 and 82 instead of 100, 100 and 50.
        final int chunkCount = (int) Math.ceil(1.0 * totalLength / chunkMaxSize);
        final int chunkSize = (int) Math.ceil(1.0 * totalLength / chunkCount);

        return connection.createNewLongWriteBuilder()
                         .setCharacteristicUuid(uuid)
                         .setMaxBatchSize(chunkSize)
                         .setBytes(data)
                         .build().lastOrError();
    }

    public static Single<byte[]> writeAll(Single<RxBleConnection> connection, UUID uuid, byte[] data) {
        return connection.flatMap(conn -> {
            // The ATT write header takes 3 bytes of the MTU; the default MTU of 23 leaves 20 bytes
            // per packet.
            int chunkMaxSize = conn.getMtu() - 3;
            if (data.length > chunkMaxSize) {
                return writeChunked(conn, uuid, data, chunkMaxSize);
            } else {
                return conn.writeCharacteristic(uuid, data);
            }
        });
    }
}
