/*
 * Adapts a host string to NetworkInitProvider.parseOtherHost. Each accepted value is cast to
 * String and passed along with the NetConfiguration fixed at construction, so non-String input
 * throws ClassCastException.
 */
package app.net.init;

import com.dorratec.net.NetConfiguration;
import com.dorratec.net.init.NetworkInitProvider;

import java.util.function.Consumer;

public final class NetworkInitConsumer implements Consumer {
    public final NetConfiguration configuration;

    public NetworkInitConsumer(NetConfiguration netConfiguration) {
        this.configuration = netConfiguration;
    }

    @Override
    public final void accept(Object hosts) {
        NetworkInitProvider.parseOtherHost(this.configuration, (String) hosts);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
