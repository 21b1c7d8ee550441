/*
 * Posted to the shared handler by DelayedActionTask after its wait, and tells the native library
 * to perform action 20.
 */
package ly.apptnew.blazar;

class ApplyActionTask implements Runnable {
    final DelayedActionTask owner;

    ApplyActionTask(DelayedActionTask owner) {
      this.owner = owner;
    }

    public void run() {
      this.owner.model.engine.getLib().makeAction(20);
    }
  }
