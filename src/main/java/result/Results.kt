/*
 * Four stateless ResultProvider singletons, each one shared instance with no members of its own.
 */
package result

import app.config.ResultProvider

object SuccessResult : ResultProvider

object ErrorResult : ResultProvider

object EmptyResult : ResultProvider

object LoadingResult : ResultProvider
