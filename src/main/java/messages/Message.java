package messages;

/** A gimbal message: a transaction whose request and reply are this object. */
public abstract class Message extends Transaction<Message, Message> {
}
