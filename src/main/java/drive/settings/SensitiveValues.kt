package drive.settings

/** For log lines of secret values: a set value shows as stars, an unset one as null. */
fun sensitiveValueFormatter(): (Any?) -> String? = { value -> value?.let { "***" } }
