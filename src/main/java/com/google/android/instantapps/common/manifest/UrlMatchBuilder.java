/*
 * Collects host and path constraints separately and expands them into UrlMatch messages. Each add
 * call wraps its value in a UrlMatchComponent that later writes one field onto a UrlMatch builder.
 * build pairs every host with every path component, giving one match per pair, or one per host
 * when no paths were added. Results pass through a TreeSet ordered by a field-by-field comparator,
 * which drops duplicates and fixes the output order. With no hosts, build returns an empty list.
 */
package com.google.android.instantapps.common.manifest;

import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.wireless.android.wh.common.UrlMatch;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

class UrlMatchBuilder {

  /**
   * A deferred setter: addTo writes this component's value into a given builder, so one component
   * can be applied to many builders.
   */
  private abstract static class UrlMatchComponent {
    abstract void addTo(UrlMatch.Builder urlMatch);
  }

  private final List<UrlMatchComponent> hostComponents = new ArrayList<>();

  private final List<UrlMatchComponent> pathComponents = new ArrayList<>();

  /**
   * Orders by host, then port, path prefix, path pattern and path, with the first difference
   * deciding; the TreeSet also treats matches equal on all five as duplicates.
   */
  private static final Comparator<UrlMatch> URL_MATCH_COMPARATOR =
      new Comparator<UrlMatch>() {
        @Override
        public int compare(UrlMatch o1, UrlMatch o2) {
          Preconditions.checkNotNull(o1);
          Preconditions.checkNotNull(o2);
          int d = compareString(o1.getHost(), o2.getHost());
          if (d != 0) {
            return d;
          }
          d = compareString(o1.getPort(), o2.getPort());
          if (d != 0) {
            return d;
          }
          d = compareString(o1.getPathPrefix(), o2.getPathPrefix());
          if (d != 0) {
            return d;
          }
          d = compareString(o1.getPathPattern(), o2.getPathPattern());
          if (d != 0) {
            return d;
          }
          return compareString(o1.getPath(), o2.getPath());
        }

        // Null sorts before any string and two nulls are equal, so unset fields compare without
        // throwing.
        private int compareString(String s1, String s2) {
          if (s1 == null) {
            return s2 == null ? 0 : -1;
          }
          if (s2 == null) {
            return 1;
          }
          return s1.compareTo(s2);
        }
      };

  void addPath(String path) {
    Preconditions.checkNotNull(path);
    pathComponents.add(pathComponent(path));
  }

  void addPathPrefix(String pathPrefix) {
    Preconditions.checkNotNull(pathPrefix);
    pathComponents.add(pathPrefixComponent(pathPrefix));
  }

  void addPathPattern(String pathPattern) {
    Preconditions.checkNotNull(pathPattern);
    pathComponents.add(pathPatternComponent(pathPattern));
  }

  /**
   * Port may be null or empty, in which case no port is set on the match.
   */
  void addHost(String host, String port) {
    Preconditions.checkNotNull(host);
    hostComponents.add(hostComponent(host, port));
  }

  /**
   * Returns a list of fully instantiated {@link UrlMatch} proto messages. The function establishes
   * the cross-product of all possible hosts and paths, constructing a unique, fully specified
   * {@link UrlMatch} for each entry. The results are deduplicated and sorted via a deterministic
   * comparator.
   */
  List<UrlMatch> build() {
    Set<UrlMatch> urlMatchSet = new TreeSet<>(URL_MATCH_COMPARATOR);
    // With hosts a and b and paths /x and /y this loop adds four matches; adding host a a second
    // time still leaves four after deduplication.
    for (UrlMatchComponent hostComponent : hostComponents) {
      // A host with no path components still produces a host-only match instead of being dropped.
      if (pathComponents.isEmpty()) {
        UrlMatch.Builder builder = UrlMatch.newBuilder();
        hostComponent.addTo(builder);
        urlMatchSet.add(builder.build());
      } else {
        for (UrlMatchComponent pathComponent : pathComponents) {
          // A fresh builder for each pair keeps a field set by one path component, such as a
          // prefix, from leaking into the next match.
          UrlMatch.Builder builder = UrlMatch.newBuilder();
          hostComponent.addTo(builder);
          pathComponent.addTo(builder);
          urlMatchSet.add(builder.build());
        }
      }
    }
    // The list keeps the comparator's order from the TreeSet.
    return new ArrayList<>(urlMatchSet);
  }

  private static UrlMatchComponent hostComponent(final String host, final String port) {
    return new UrlMatchComponent() {
      @Override
      public void addTo(UrlMatch.Builder urlMatch) {
        urlMatch.setHost(host);
        if (!TextUtils.isEmpty(port)) {
          urlMatch.setPort(port);
        }
      }
    };
  }

  private static UrlMatchComponent pathComponent(final String path) {
    return new UrlMatchComponent() {
      @Override
      public void addTo(UrlMatch.Builder urlMatch) {
        urlMatch.setPath(path);
      }
    };
  }

  private static UrlMatchComponent pathPrefixComponent(final String pathPrefix) {
    return new UrlMatchComponent() {
      @Override
      public void addTo(UrlMatch.Builder urlMatch) {
        urlMatch.setPathPrefix(pathPrefix);
      }
    };
  }

  private static UrlMatchComponent pathPatternComponent(final String pathPattern) {
    return new UrlMatchComponent() {
      @Override
      public void addTo(UrlMatch.Builder urlMatch) {
        urlMatch.setPathPattern(pathPattern);
      }
    };
  }
}
