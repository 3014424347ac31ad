package app.config

/** A load state: result.SuccessResult, ErrorResult, EmptyResult or LoadingResult. */
interface ResultProvider
