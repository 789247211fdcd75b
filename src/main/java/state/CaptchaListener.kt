/*
 * Because state is a BehaviorSubject, each new subscriber receives the latest command, so late
 * observers still see the current step.
 */
package state

import io.reactivex.subjects.BehaviorSubject

/**
 * The captcha flow shared by all requests: a request that needs a captcha emits [Command.Invoke],
 * the captcha screen answers [Command.End] when solved or [Command.Begin] when dropped.
 */
interface CaptchaListener {

    val state: BehaviorSubject<Command>
}
