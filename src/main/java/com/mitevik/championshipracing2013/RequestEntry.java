package com.mitevik.championshipracing2013;

class RequestEntry {

  final MenuController presenter;
  final int index;
  final String text;
  final String href;

  public RequestEntry(MenuController presenter, int index, String text, String href) {
    this.presenter = presenter;
    this.index = index;
    this.text = text;
    this.href = href;
  }
}
