/*
 * Robolectric tests of RouteMatcher.urlMatches. Each test builds UrlMatch rules and feeds them URL
 * strings through matches, which first parses the string with Uri.parse.
 */
package com.google.android.gms.instantapps.shared;

import static com.google.common.truth.Truth.assertThat;

import android.net.Uri;

import com.google.wireless.android.wh.common.UrlMatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteMatcherTest {

  @Test
  public void hostMatchesExactlyIgnoringCaseOrByWildcardSuffix() {
    UrlMatch exact = UrlMatch.newBuilder().setHost("shop.example.com").build();
    assertThat(matches(exact, "https://SHOP.example.com/a")).isTrue();
    // An exact host does not cover subdomains, even one that ends in the same name.
    assertThat(matches(exact, "https://www.shop.example.com/a")).isFalse();

    UrlMatch wildcard = UrlMatch.newBuilder().setHost("*.example.com").build();
    // The wildcard suffix is checked only at the end, so two extra labels still match.
    assertThat(matches(wildcard, "https://a.b.example.com/")).isTrue();
    assertThat(matches(wildcard, "https://example.org/")).isFalse();
    // "badexample.com" ends in "example.com" but not in ".example.com", so it fails.
    assertThat(matches(wildcard, "https://badexample.com/")).isFalse();
  }

  @Test
  public void setPortMustEqual() {
    UrlMatch port = UrlMatch.newBuilder().setHost("h.com").setPort("8080").build();
    assertThat(matches(port, "http://h.com:8080/")).isTrue();
    // Without a port the URI reports -1, which does not equal "8080".
    assertThat(matches(port, "http://h.com/")).isFalse();
  }

  @Test
  public void pathPathPrefixAndPatternRules() {
    UrlMatch.Builder host = UrlMatch.newBuilder().setHost("h.com");
    assertThat(matches(host.build(), "https://h.com/any/thing")).isTrue();

    // clone copies the host-only builder, so each rule sets exactly one path kind and earlier
    // setters do not leak in.
    UrlMatch path = host.clone().setPath("/item").build();
    assertThat(matches(path, "https://h.com/item")).isTrue();
    assertThat(matches(path, "https://h.com/item/1")).isFalse();

    UrlMatch prefix = host.clone().setPathPrefix("/item").build();
    assertThat(matches(prefix, "https://h.com/item/1")).isTrue();
    assertThat(matches(prefix, "https://h.com/cart")).isFalse();

    UrlMatch pattern = host.clone().setPathPattern("/item/.*/buy").build();
    // Under the simple glob, ".*" matches any run of characters, here "42".
    assertThat(matches(pattern, "https://h.com/item/42/buy")).isTrue();
    assertThat(matches(pattern, "https://h.com/item/42/sell")).isFalse();
  }

  private static boolean matches(UrlMatch urlMatch, String url) {
    return RouteMatcher.urlMatches(urlMatch, Uri.parse(url));
  }
}
