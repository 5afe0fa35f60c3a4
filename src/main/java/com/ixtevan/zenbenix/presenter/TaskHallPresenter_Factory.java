/*
 * Dagger factory that creates a new TaskHallPresenter per get call; the presenter wraps the
 * provided view in a weak reference, so the factory keeps only the provider.
 */
package com.ixtevan.zenbenix.presenter;

import com.ixtevan.zenbenix.presenter.impl.TaskHallContrack;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskHallPresenter_Factory implements Factory<TaskHallPresenter> {
  private final Provider<TaskHallContrack.TaskHallView> taskHallViewProvider;

  public TaskHallPresenter_Factory(Provider<TaskHallContrack.TaskHallView> taskHallViewProvider) {  
    this.taskHallViewProvider = taskHallViewProvider;
  }

  @Override
  public TaskHallPresenter get() {  
    return new TaskHallPresenter(taskHallViewProvider.get());
  }

  /**
   * Static creator wrapping the public constructor.
   */
  public static Factory<TaskHallPresenter> create(Provider<TaskHallContrack.TaskHallView> taskHallViewProvider) {
    return new TaskHallPresenter_Factory(taskHallViewProvider);  
  }
}
