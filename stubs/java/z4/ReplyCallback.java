// Stand-in for the pigeon reply handler of a call to Dart: turns Dart's reply into a Result (an
// error list of code, message and details fails; anything else in a list succeeds; no reply means
// the channel is not connected) and hands it to the callback.
package z4;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import n5.l_2;

public final class ReplyCallback implements BinaryMessenger.BinaryReply {
	public final int kind;
	public final l_2 callback;

	public ReplyCallback(int kind, l_2 callback) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public void reply(Object reply) {
		Object value;
		if (reply instanceof List) {
			List<?> list = (List<?>) reply;
			value = list.size() > 1 ? ResultKt.createFailure(new a_2((String) list.get(0), (String) list.get(1), list.get(2))) : Unit.INSTANCE;
		} else {
			value = ResultKt.createFailure(new a_2("channel-error", "Unable to establish connection on channel.", ""));
		}
		callback.g(new b5.e_2(value));
	}
}
