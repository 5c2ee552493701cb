/*
 * Writes a byte array to a GATT characteristic over an RxAndroidBle connection. Data that fits one
 * ATT payload goes out as a single write. Larger data goes out as a long write split into
 * near-equal batches. writeWhenConnected runs the write once a pending connection emits.
 */
package com.dorratec.device.internal;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.UUID;

public class CharacteristicWriter {

    public static SingleSource<byte[]> writeData(byte[] data, UUID uuid, RxBleConnection conn) {
        if (data.length > conn.getMtu() - 3) {
            return writeInChunks(conn, uuid, data);
        }
        return conn.writeCharacteristic(uuid, data);
    }

    public static Single<byte[]> writeInChunks(RxBleConnection conn, UUID uuid, byte[] data) {
        // Fewest writes of MTU minus the 3-byte ATT header, with the data split evenly between them
        int numberOfTransactions = (int) Math.ceil(data.length * 1.0 / (conn.getMtu() - 3));
        // Example: 50 bytes at MTU 23 gives 20-byte payloads, so ceil(50/20) = 3 transactions and
        // chunkSize ceil(50/3) = 17, giving batches of 17, 17 and 16 bytes.
        int chunkSize = (int) Math.ceil(data.length * 1.0 / numberOfTransactions);
        return conn.createNewLongWriteBuilder()
                .setCharacteristicUuid(uuid)
                .setMaxBatchSize(chunkSize)
                .setBytes(data)
                .build()
                .lastOrError();
    }

    public static Single<byte[]> writeWhenConnected(Single<RxBleConnection> connectionSingle, UUID characteristicUuid, byte[] packet) {
        return connectionSingle.flatMap(rxConnection -> writeData(packet, characteristicUuid, rxConnection));
    }
}
