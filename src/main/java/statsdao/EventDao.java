package statsdao;

import com.dorratec.statistics.entity.EventEntity;

import java.util.List;

import io.reactivex.Single;

/** The statistics events kept on the phone until the service took them. */
public interface EventDao {

    void insertEvents(List<EventEntity> events);

    /** At most 10 stored events, oldest first, each with its row id. */
    Single<List<EventEntity>> getEvents();

    void deleteEvents(List<EventEntity> events);
}
