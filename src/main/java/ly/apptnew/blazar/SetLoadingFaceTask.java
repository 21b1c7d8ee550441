/*
 * Sets isLoadingFace; the next handlePostRenderingActions clears it and starts the exit-edit-mode
 * chain.
 */
package ly.apptnew.blazar;

class SetLoadingFaceTask implements Runnable {
    final ScheduleLoadingFaceTask owner;

    SetLoadingFaceTask(ScheduleLoadingFaceTask owner) {
      this.owner = owner;
    }

    public void run() {
      this.owner.model.isLoadingFace = true;
    }
  }
