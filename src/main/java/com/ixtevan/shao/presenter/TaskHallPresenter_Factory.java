package com.ixtevan.shao.presenter;

import com.ixtevan.shao.presenter.impl.TaskHallContrack;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new TaskHallPresenter around the view the provider currently returns.
 */
public final class TaskHallPresenter_Factory implements Factory<TaskHallPresenter> {
  private final Provider<TaskHallContrack.TaskHallView> taskHallViewProvider;

  public TaskHallPresenter_Factory(Provider<TaskHallContrack.TaskHallView> taskHallViewProvider) {
    // This null check is active only with assertions enabled. Without them, a null provider throws
    // when get() first runs.
    assert taskHallViewProvider != null;
    this.taskHallViewProvider = taskHallViewProvider;
  }

  @Override
  public TaskHallPresenter get() {
    return new TaskHallPresenter(taskHallViewProvider.get());
  }

  public static Factory<TaskHallPresenter> create(
      Provider<TaskHallContrack.TaskHallView> taskHallViewProvider) {
    return new TaskHallPresenter_Factory(taskHallViewProvider);
  }
}
