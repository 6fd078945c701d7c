/*
 * Defers one controller call so it can run later as a Runnable. The byte command id picks which
 * static method of the controller class receives the stored controller and string argument.
 */
package unnamed;

public final class ControllerCommandTask implements Runnable {
    /**
     * Ids 0 to 8 map to fixed methods. Any other value, including negative bytes, falls to the
     * default case.
     */
    public final byte commandId;
    public final com.ironsource.sdk.controller.v.s controller;
    public final String argument;

    /**
     * commandId is the last parameter even though it is the first field.
     */
    public ControllerCommandTask(com.ironsource.sdk.controller.v.s controller, String argument, byte commandId) {
        this.commandId = commandId;
        this.controller = controller;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte command = this.commandId;
        String argument = this.argument;
        com.ironsource.sdk.controller.v.s controller = this.controller;
        // The argument is passed through unchanged, and run returns nothing. An exception from the
        // called method propagates to whatever runs the task.
        switch (command) {
            case 0:
                com.ironsource.sdk.controller.v.s.a(controller, argument);
                break;
            case 1:
                com.ironsource.sdk.controller.v.s.e(controller, argument);
                break;
            case 2:
                com.ironsource.sdk.controller.v.s.i(controller, argument);
                break;
            case 3:
                com.ironsource.sdk.controller.v.s.f(controller, argument);
                break;
            case 4:
                com.ironsource.sdk.controller.v.s.h(controller, argument);
                break;
            case 5:
                com.ironsource.sdk.controller.v.s.g(controller, argument);
                break;
            case 6:
                com.ironsource.sdk.controller.v.s.d(controller, argument);
                break;
            case 7:
                com.ironsource.sdk.controller.v.s.b(controller, argument);
                break;
            case 8:
                com.ironsource.sdk.controller.v.s.k(controller, argument);
                break;
            default:
                com.ironsource.sdk.controller.v.s.j(controller, argument);
                break;
        }
    }
}
