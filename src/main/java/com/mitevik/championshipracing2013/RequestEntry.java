package com.mitevik.championshipracing2013;

class RequestEntry {

  final MenuController presenter;
  final int index;
  final String name;
  final String html;

  public RequestEntry(MenuController presenter, int index, String name, String html) {
    this.presenter = presenter;
    this.index = index;
    this.name = name;
    this.html = html;
  }
}
