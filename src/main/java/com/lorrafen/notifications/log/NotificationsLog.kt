package com.lorrafen.notifications.log

import unnamed.Logger2

/** The notifications module's logger; `NotificationsInit` and the module's init switch its level. */
object NotificationsLog {
    @JvmField val log = Logger2("Notifications")
}
