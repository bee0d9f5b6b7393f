package app.factory.main

import com.cyvator.logic.ResultEvent
import reactive.Observable2
import subjects.EventSubject

class ResultChannelImpl : ResultChannel {

	/**
	 * Every published event goes to this subject, and results hands out that same subject.
	 */
	private val resultSubject = EventSubject.create<ResultEvent>()

	override val results: Observable2<ResultEvent>
		get() = resultSubject

	override fun publish(result: ResultEvent) {
		// Only observers subscribed at this moment get the event, as nothing here replays earlier
		// ones.
		resultSubject.onNext(result)
	}
}
