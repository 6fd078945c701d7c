package abtest

/** One A/B test from the remote config: its name, the user's group and the events it sends. */
interface AbTest {
    val name: String
    val group: String
    val events: List<ServerEvent>
}

class AbTestImpl : AbTest {
    override var name: String = ""
    override var group: String = ""
    override var events: List<ServerEvent> = emptyList()
}

/** The A/B tests section of the remote config, by test name. */
interface AbTestConfig {
    val abTests: Map<String, AbTest>
}

class AbTestConfigImpl : AbTestConfig {
    override var abTests: Map<String, AbTest> = emptyMap()
}

/** An analytics event that a test group sends: name, the service it goes to, its parameters. */
class ServerEvent {
    var name: String = ""
    var service: String? = null
    var params: Map<String, String> = emptyMap()
}
