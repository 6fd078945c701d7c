package pj

import d9.ConsentRequestNavigator

/** Where an ad preferences screen leads: the consent navigation it runs in. */
class Router(val navigator: ConsentRequestNavigator)
