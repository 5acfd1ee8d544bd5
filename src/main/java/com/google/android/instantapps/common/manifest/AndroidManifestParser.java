/*
 * Reads an APK's binary AndroidManifest.xml through an XmlParserWithResources and turns it into an
 * ApplicationManifest proto plus a list of Route protos wrapped in a ParsedManifest. One pull
 * parser is shared by every method: each consumeX method starts on its own start tag and advances
 * the parser with an InsideTagCondition until that element's end tag, so its caller's loop resumes
 * right after the element. Application parsing gathers activities, aliases, services, providers,
 * metadata and static libraries, then derives routes from browsable VIEW intent filters and sorts
 * them by android:order. Lighter entry points read only the split attribute or the uses-split
 * names.
 */
package com.google.android.instantapps.common.manifest;

import android.text.TextUtils;
import android.util.Pair;

import com.google.common.base.Preconditions;
import com.google.protobuf.Int32Value;
import com.google.protobuf.migration.nano2lite.runtime.RepeatedFields;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.wh.common.Activity;
import com.google.wireless.android.wh.common.Application;
import com.google.wireless.android.wh.common.ContentProvider;
import com.google.wireless.android.wh.common.IntentFilter;
import com.google.wireless.android.wh.common.IntentFilterData;
import com.google.wireless.android.wh.common.Metadata;
import com.google.wireless.android.wh.common.RequirementType;
import com.google.wireless.android.wh.common.Route;
import com.google.wireless.android.wh.common.Service;
import com.google.wireless.android.wh.common.StaticLibrary;
import com.google.wireless.android.wh.common.UrlMatch;
import com.google.wireless.android.wh.common.UsesFeature;
import com.google.wireless.android.wh.common.UsesPermission;
import com.google.wireless.android.wh.common.UsesSdk;
import com.google.wireless.android.wh.common.UsesSplit;
import com.google.wireless.android.wh.common.UsesStaticLibrary;
import com.google.wireless.android.wh.common.nano.ApplicationManifest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the binary AndroidManifest.xml file contained within an APK and returns the contents as a
 * proto. The main purpose is to read the package name, version and the routes contained within the
 * instant app.
 */
public class AndroidManifestParser {

  /**
   * Null namespace, used for the attributes of the manifest tag that are written without the
   * android: prefix (package and split).
   */
  private static final String XMLNS_NONE = null;

  /**
   * Namespace of every android:-prefixed attribute; each Attribute below pairs a namespace with a
   * local name.
   */
  private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  private static final XmlParserWithResources.Attribute ATTR_ICON =
      new XmlParserWithResources.Attribute(ANDROID_NS, "icon");
  private static final XmlParserWithResources.Attribute ATTR_PACKAGE =
      new XmlParserWithResources.Attribute(XMLNS_NONE, "package");
  private static final XmlParserWithResources.Attribute ATTR_NAME =
      new XmlParserWithResources.Attribute(ANDROID_NS, "name");
  private static final XmlParserWithResources.Attribute ATTR_LABEL =
      new XmlParserWithResources.Attribute(ANDROID_NS, "label");
  private static final XmlParserWithResources.Attribute ATTR_THEME =
      new XmlParserWithResources.Attribute(ANDROID_NS, "theme");
  private static final XmlParserWithResources.Attribute ATTR_SCREEN_ORIENTATION =
      new XmlParserWithResources.Attribute(ANDROID_NS, "screenOrientation");
  private static final XmlParserWithResources.Attribute ATTR_ANDROID_ORDER =
      new XmlParserWithResources.Attribute(ANDROID_NS, "order");
  private static final XmlParserWithResources.Attribute ATTR_SPLIT =
      new XmlParserWithResources.Attribute(XMLNS_NONE, "split");
  private static final XmlParserWithResources.Attribute ATTR_SPLITNAME =
      new XmlParserWithResources.Attribute(ANDROID_NS, "splitName");
  private static final XmlParserWithResources.Attribute ATTR_SCHEME_PATTERN =
      new XmlParserWithResources.Attribute(ANDROID_NS, "scheme");
  private static final XmlParserWithResources.Attribute ATTR_HOST =
      new XmlParserWithResources.Attribute(ANDROID_NS, "host");
  private static final XmlParserWithResources.Attribute ATTR_PORT =
      new XmlParserWithResources.Attribute(ANDROID_NS, "port");
  private static final XmlParserWithResources.Attribute ATTR_PATH =
      new XmlParserWithResources.Attribute(ANDROID_NS, "path");
  private static final XmlParserWithResources.Attribute ATTR_PATH_PREFIX =
      new XmlParserWithResources.Attribute(ANDROID_NS, "pathPrefix");
  private static final XmlParserWithResources.Attribute ATTR_PATH_PATTERN =
      new XmlParserWithResources.Attribute(ANDROID_NS, "pathPattern");
  private static final XmlParserWithResources.Attribute ATTR_MIME_TYPE_PATTERN =
      new XmlParserWithResources.Attribute(ANDROID_NS, "mimeType");
  private static final XmlParserWithResources.Attribute ATTR_VALUE =
      new XmlParserWithResources.Attribute(ANDROID_NS, "value");
  private static final XmlParserWithResources.Attribute ATTR_RESOURCE =
      new XmlParserWithResources.Attribute(ANDROID_NS, "resource");
  private static final XmlParserWithResources.Attribute ATTR_SUPPORTS_RTL =
      new XmlParserWithResources.Attribute(ANDROID_NS, "supportsRtl");
  private static final XmlParserWithResources.Attribute ATTR_VERSION_CODE =
      new XmlParserWithResources.Attribute(ANDROID_NS, "versionCode");
  private static final XmlParserWithResources.Attribute ATTR_VERSION_NAME =
      new XmlParserWithResources.Attribute(ANDROID_NS, "versionName");
  private static final XmlParserWithResources.Attribute ATTR_VERSION =
      new XmlParserWithResources.Attribute(ANDROID_NS, "version");
  private static final XmlParserWithResources.Attribute ATTR_CERT_DIGEST =
      new XmlParserWithResources.Attribute(ANDROID_NS, "certDigest");
  private static final XmlParserWithResources.Attribute ATTR_MAX_SDK_VERSION =
      new XmlParserWithResources.Attribute(ANDROID_NS, "maxSdkVersion");
  private static final XmlParserWithResources.Attribute ATTR_MIN_SDK_VERSION =
      new XmlParserWithResources.Attribute(ANDROID_NS, "minSdkVersion");
  private static final XmlParserWithResources.Attribute ATTR_TARGET_SDK_VERSION =
      new XmlParserWithResources.Attribute(ANDROID_NS, "targetSdkVersion");
  private static final XmlParserWithResources.Attribute ATTR_REQUIRED =
      new XmlParserWithResources.Attribute(ANDROID_NS, "required");
  private static final XmlParserWithResources.Attribute ATTR_GL_ES_VERSION =
      new XmlParserWithResources.Attribute(ANDROID_NS, "glEsVersion");
  private static final XmlParserWithResources.Attribute ATTR_CONFIG_CHANGES =
      new XmlParserWithResources.Attribute(ANDROID_NS, "configChanges");
  private static final XmlParserWithResources.Attribute ATTR_PARENT_ACTIVITY_NAME =
      new XmlParserWithResources.Attribute(ANDROID_NS, "parentActivityName");
  private static final XmlParserWithResources.Attribute ATTR_TARGET_ACTIVITY =
      new XmlParserWithResources.Attribute(ANDROID_NS, "targetActivity");
  private static final XmlParserWithResources.Attribute ATTR_AUTHORITIES =
      new XmlParserWithResources.Attribute(ANDROID_NS, "authorities");
  private static final XmlParserWithResources.Attribute ATTR_INIT_ORDER =
      new XmlParserWithResources.Attribute(ANDROID_NS, "initOrder");

  /**
   * Opens the manifest XML of an APK file for the File-based overloads; those overloads close the
   * parser themselves.
   */
  private final ManifestExtractor manifestExtractor;

  public AndroidManifestParser(ManifestExtractor manifestExtractor) {
    this.manifestExtractor = manifestExtractor;
  }

  /**
   * Fails with InvalidManifestException when the package name is null or empty, because component
   * names are qualified against it.
   */
  private static void checkPackageName(final String packageName) throws InvalidManifestException {
    if (TextUtils.isEmpty(packageName)) {
      throw new InvalidManifestException(
          "<manifest> tag in AndroidManifest.xml does not contain package attribute "
              + "or it is empty.");
    }
  }

  /**
   * The try-with-resources closes the parser even when parsing throws.
   */
  public ParsedManifest parseManifest(File apk, boolean throwOnInvalidRoutes)
      throws XmlPullParserException, IOException, InvalidManifestException {
    try (XmlParserWithResources parser = manifestExtractor.getAndroidManifestXml(apk)) {
      return parseManifest(parser, throwOnInvalidRoutes);
    }
  }

  /**
   * Walks the whole document, filling locals as tags are met, then checks them and writes them
   * into the application proto. The manifest tag supplies package, version and split. The
   * application element is parsed in one nested call. Every other top-level tag is ignored. Tags
   * inside application are consumed by that call, so this switch only sees tags outside it.
   * Missing ints default to 0 and missing strings to empty, which the checks after the loop treat
   * as absent.
   */
  public ParsedManifest parseManifest(XmlParserWithResources parser, boolean throwOnInvalidRoutes)
      throws XmlPullParserException, IOException, InvalidManifestException {
    ApplicationManifest applicationManifest = null;
    String packageName = "";
    String versionName = "";
    int versionCode = 0;
    String split = null;
    Route[] intentFilterRoutes = new Route[0];
    UsesSdk usesSdk = null;
    List<UsesPermission> usesPermission = new ArrayList<>();
    List<UsesFeature> usesFeatures = new ArrayList<>();
    List<UsesSplit> usesSplits = new ArrayList<>();

    // The condition records the parser's current depth; if parsing starts at document depth 0, no
    // end tag can stop the loop, so it runs until END_DOCUMENT.
    InsideTagCondition condition = new InsideTagCondition(parser);
    while (condition.advanceAndCheck()) {
      if (!parser.isAtTag()) {
        continue;
      }
      String tag = parser.getName();
      switch (tag) {
        case "manifest":
          packageName = getStringAttribute(parser, ATTR_PACKAGE);
          versionName = getStringAttribute(parser, ATTR_VERSION_NAME);
          versionCode = getIntegerAttribute(parser, ATTR_VERSION_CODE);
          split = parser.getString(ATTR_SPLIT, null);
          break;
        case "application":
          // The package name must already be known here because application and component names
          // are qualified against it, so an application tag seen before a package attribute fails.
          checkPackageName(packageName);
          Pair<ApplicationManifest, Route[]> tmpPair =
              consumeApplication(packageName, parser, throwOnInvalidRoutes);
          // If more than one application tag appears, the last one overwrites the earlier result.
          applicationManifest = MessageNano.cloneUsingSerialization(tmpPair.first);
          // collapse http routes and get the default activity
          intentFilterRoutes = tmpPair.second;
          break;
        case "uses-permission":
          // Permission names are taken as written, with no qualification; maxSdkVersion is 0 when
          // absent.
          UsesPermission permission =
              UsesPermission.newBuilder()
                  .setName(getStringAttribute(parser, ATTR_NAME))
                  .setMaxSdkVersion(getSdkAttribute(parser, ATTR_MAX_SDK_VERSION))
                  .build();
          usesPermission.add(permission);
          break;
        case "uses-sdk":
          // Only the last uses-sdk tag is kept; each version field is 0 when absent.
          usesSdk =
              UsesSdk.newBuilder()
                  .setMinSdkVersion(getSdkAttribute(parser, ATTR_MIN_SDK_VERSION))
                  .setMaxSdkVersion(getSdkAttribute(parser, ATTR_MAX_SDK_VERSION))
                  .setTargetSdkVersion(getSdkAttribute(parser, ATTR_TARGET_SDK_VERSION))
                  .build();
          break;
        case "uses-feature":
          // android:required defaults to true, so only an explicit false yields PREFERRED;
          // glEsVersion is 0 when absent.
          UsesFeature feature =
              UsesFeature.newBuilder()
                  .setName(getStringAttribute(parser, ATTR_NAME))
                  .setRequired(
                      parser.getBoolean(ATTR_REQUIRED, true)
                          ? RequirementType.REQUIRED
                          : RequirementType.PREFERRED)
                  .setEsGlVersion(getIntegerAttribute(parser, ATTR_GL_ES_VERSION))
                  .build();
          usesFeatures.add(feature);
          break;
        case "uses-split":
          UsesSplit usesSplit =
              UsesSplit.newBuilder()
                  .setName(getStringAttribute(parser, ATTR_NAME))
                  .build();
          usesSplits.add(usesSplit);
          break;
        default:
          break;
      }
    }
    // Repeated after the loop so a manifest without an application tag still reports a missing
    // package first.
    checkPackageName(packageName);
    if (versionCode == 0) {
      throw new InvalidManifestException(
          "<manifest> tag in AndroidManifest.xml does not contain versionCode attribute "
              + "or it is zero.");
    }
    if (TextUtils.isEmpty(versionName)) {
      throw new InvalidManifestException(
          "<manifest> tag in AndroidManifest.xml does not contain versionName attribute "
              + "or it is empty.");
    }
    if (applicationManifest == null) {
      throw new InvalidManifestException(
          "<manifest> tag in AndroidManifest.xml does not contain <application> tag.");
    }

    // With throwOnInvalidRoutes set, getOrderedRoutes has already added a default launcher route
    // when no URL routes exist, so this fails only if there were neither routes nor a launcher
    // activity.
    if (throwOnInvalidRoutes && intentFilterRoutes.length == 0) {
      throw new InvalidManifestException(
          "No valid Instant App routes or default activity found in the AndroidManifest.xml. "
              + "Please refer to the Developer Docs on requirements on <intent-filter> tags.");
    }

    applicationManifest.versionName = versionName;
    applicationManifest.versionCode = versionCode;
    // Split and usesSdk are written only when found, leaving the proto defaults otherwise.
    if (split != null) {
      applicationManifest.split = split;
    }
    if (usesSdk != null) {
      applicationManifest.usesSdk = usesSdk;
    }
    // The three repeated fields are always replaced, so absent tags give empty arrays rather than
    // null.
    applicationManifest.usesSplit = RepeatedFields.safeCopy(usesSplits.toArray(new UsesSplit[0]));
    applicationManifest.usesPermission =
        RepeatedFields.safeCopy(usesPermission.toArray(new UsesPermission[0]));
    applicationManifest.usesFeature =
        RepeatedFields.safeCopy(usesFeatures.toArray(new UsesFeature[0]));
    return new ParsedManifest(packageName, intentFilterRoutes, applicationManifest);
  }

  /**
   * Reads only the split attribute of the APK's manifest tag.
   */
  public String parseSplit(File apk)
      throws XmlPullParserException, InvalidManifestException, IOException {
    try (XmlParserWithResources parser = manifestExtractor.getAndroidManifestXml(apk)) {
      return parseSplit(parser);
    }
  }

  /**
   * Returns the split attribute of the first manifest tag, or null when that attribute is absent
   * or no manifest tag is found before the document ends.
   */
  static String parseSplit(XmlParserWithResources parser)
      throws XmlPullParserException, IOException {
    InsideTagCondition condition = new InsideTagCondition(parser);
    while (condition.advanceAndCheck()) {
      if (parser.isAtTag() && "manifest".equals(parser.getName())) {
        // Return immediately (faster): no need to parse whole manifest.
        return parser.getString(ATTR_SPLIT, null);
      }
    }
    return null;
  }

  public List<String> parseUsesSplitNames(File apk)
      throws XmlPullParserException, InvalidManifestException, IOException {
    try (XmlParserWithResources parser = manifestExtractor.getAndroidManifestXml(apk)) {
      return parseUsesSplitNames(parser);
    }
  }

  /**
   * Scans the whole document and collects the name of every uses-split tag at any depth, in
   * document order. A tag without android:name adds an empty string.
   */
  static List<String> parseUsesSplitNames(XmlParserWithResources parser)
      throws XmlPullParserException, IOException {
    InsideTagCondition condition = new InsideTagCondition(parser);
    List<String> result = new ArrayList<>();
    while (condition.advanceAndCheck()) {
      if (!parser.isAtTag() || !"uses-split".equals(parser.getName())) {
        continue;
      }
      // Accumulate all the splits used by this apk.
      result.add(getStringAttribute(parser, ATTR_NAME));
    }
    return result;
  }

  /**
   * Consumes the application and all the activity, and returns the deep copy of the application
   * manifest and all the new routes.
   */
  private static Pair<ApplicationManifest, Route[]> consumeApplication(
      String packageName, XmlParserWithResources parser, boolean throwOnInvalidRoutes)
      throws IOException, XmlPullParserException, InvalidManifestException {
    // Throws IllegalStateException unless the parser is positioned on the application start tag,
    // since the attributes below are read from the current tag.
    Preconditions.checkState(isAtTag("application", parser), "not at application");
    Application.Builder applicationBuilder =
        Application.newBuilder()
            .setName(qualifyComponentName(packageName, getStringAttribute(parser, ATTR_NAME)))
            .setTheme(getResourceIdAttribute(parser, ATTR_THEME))
            .setLabel(getAttributeAsResourceIdOrValue(parser, ATTR_LABEL))
            .setIcon(getResourceIdAttribute(parser, ATTR_ICON))
            .setSupportsRtl(parser.getBoolean(ATTR_SUPPORTS_RTL, false));
    // These lists are filled in manifest order; activity order matters because aliases look up
    // their targets among the activities collected so far, and route order follows it within equal
    // android:order values.
    List<Activity> activities = new ArrayList<>();
    List<Service> services = new ArrayList<>();
    List<ContentProvider> providers = new ArrayList<>();
    List<Metadata> applicationMetadata = new ArrayList<>();
    List<UsesStaticLibrary> usesStaticLibraries = new ArrayList<>();
    List<StaticLibrary> libraries = new ArrayList<>();

    // Starts at the application tag's depth, so the loop stops at its matching end tag; each
    // nested consumer leaves the parser at its own end tag, which is deeper and does not stop this
    // loop.
    InsideTagCondition condition = new InsideTagCondition(parser);
    while (condition.advanceAndCheck()) {
      if (!parser.isAtTag()) {
        continue;
      }
      String tag = parser.getName();

      if ("activity".equals(tag)) {
        activities.add(consumeActivity(packageName, parser));
      } else if ("activity-alias".equals(tag)) {
        // An alias can target only an activity or alias that appears earlier in the manifest,
        // since only those are in the list yet.
        activities.add(consumeActivityAlias(packageName, parser, activities));
      } else if ("service".equals(tag)) {
        services.add(consumeService(parser, packageName));
      } else if ("provider".equals(tag)) {
        providers.add(consumeProvider(parser, packageName));
      } else if ("meta-data".equals(tag)) {
        applicationMetadata.add(consumeMetadata(parser));
      } else if ("static-library".equals(tag)) {
        libraries.add(consumeLibrary(parser));
      } else if ("uses-static-library".equals(tag)) {
        usesStaticLibraries.add(consumeUsesLibrary(parser));
      }
    }
    // Checked after the loop, so every static-library tag has already been validated for name and
    // version before this count check.
    if (libraries.size() > 1) {
      throw new InvalidManifestException("At most one static-library tag is allowed per manifest");
    }

    ApplicationManifest applicationManifest = new ApplicationManifest();
    applicationManifest.application = applicationBuilder.addAllMetadata(applicationMetadata).build();
    applicationManifest.activity = RepeatedFields.safeCopy(activities.toArray(new Activity[0]));
    applicationManifest.service = RepeatedFields.safeCopy(services.toArray(new Service[0]));
    applicationManifest.provider =
        RepeatedFields.safeCopy(providers.toArray(new ContentProvider[0]));
    applicationManifest.staticLibrary =
        RepeatedFields.safeCopy(libraries.toArray(new StaticLibrary[0]));
    applicationManifest.usesStaticLibrary =
        RepeatedFields.safeCopy(usesStaticLibraries.toArray(new UsesStaticLibrary[0]));

    // collapse http, and get default intent
    List<OrderedRoute> orderedRoutes = getOrderedRoutes(packageName, activities, throwOnInvalidRoutes);
    // Collections.sort is stable. Higher android:order values come first, as Android matches them
    // first, and filters with equal order keep their manifest order.
    Collections.sort(orderedRoutes);
    // Flattening after the sort keeps the routes of one intent filter together. Example: filters
    // with orders 0, 5 and 0 give the 5-filter's routes first, then the first and second
    // 0-filter's routes.
    List<Route> collapsedIntentFilters = new ArrayList<>();
    for (OrderedRoute route : orderedRoutes) {
      collapsedIntentFilters.addAll(route.routes);
    }

    return new Pair<>(applicationManifest, collapsedIntentFilters.toArray(new Route[0]));
  }

  /**
   * Reads name and version from the static-library tag without consuming its children. An empty
   * name or a version of 0, which is also what a missing attribute gives, fails the manifest.
   */
  private static StaticLibrary consumeLibrary(XmlParserWithResources parser)
      throws XmlPullParserException, IOException, InvalidManifestException {
    StaticLibrary library =
        StaticLibrary.newBuilder()
            .setName(getStringAttribute(parser, ATTR_NAME))
            .setVersion(getIntegerAttribute(parser, ATTR_VERSION))
            .build();
    if (library.getName().isEmpty()) {
      throw new InvalidManifestException("android:name for static-library must be defined");
    }
    if (library.getVersion() == 0) {
      throw new InvalidManifestException("android:version for static-library must be nonzero");
    }
    return library;
  }

  /**
   * Like consumeLibrary, but it also needs a non-empty certDigest; a missing attribute yields an
   * empty string and fails.
   */
  private static UsesStaticLibrary consumeUsesLibrary(XmlParserWithResources parser)
      throws XmlPullParserException, IOException, InvalidManifestException {
    UsesStaticLibrary library =
        UsesStaticLibrary.newBuilder()
            .setName(getStringAttribute(parser, ATTR_NAME))
            .setVersion(getIntegerAttribute(parser, ATTR_VERSION))
            .setCertDigest(getStringAttribute(parser, ATTR_CERT_DIGEST))
            .build();
    if (library.getName().isEmpty()) {
      throw new InvalidManifestException("android:name for uses-static-library must be defined");
    }
    if (library.getVersion() == 0) {
      throw new InvalidManifestException("android:version for uses-static-library must be nonzero");
    }
    if (library.getCertDigest().isEmpty()) {
      throw new InvalidManifestException(
          "android:certDigest for uses-static-library must be defined");
    }
    return library;
  }

  /**
   * Builds an Activity from the tag's attributes, then consumes its children up to the activity
   * end tag. screenOrientation defaults to -1 when absent and is wrapped so it is always present.
   * Unset string attributes become empty strings. An empty parentActivityName stays empty after
   * qualification.
   */
  private static Activity consumeActivity(String packageName, XmlParserWithResources parser)
      throws XmlPullParserException, IOException, InvalidManifestException {
    Preconditions.checkState(isAtTag("activity", parser), "Parser not at activity.");

    Activity.Builder activityBuilder = Activity.newBuilder();
    activityBuilder
        .setName(qualifyComponentName(packageName, getStringAttribute(parser, ATTR_NAME)))
        .setLabel(getAttributeAsResourceIdOrValue(parser, ATTR_LABEL))
        .setTheme(getResourceIdAttribute(parser, ATTR_THEME))
        .setScreenOrientation(getInt32Attribute(ATTR_SCREEN_ORIENTATION, parser, -1))
        .setAtomName(getComponentAtomName(parser))
        .setConfigChangesBitmask(getIntegerAttribute(parser, ATTR_CONFIG_CHANGES))
        .setParentActivityName(
            qualifyComponentName(packageName, getStringAttribute(parser, ATTR_PARENT_ACTIVITY_NAME)));
    populateMetadataAndIntentFilter(parser, activityBuilder);
    return activityBuilder.build();
  }

  /**
   * Builds an alias from a copy of its already-parsed target, so fields such as screen
   * orientation, atom name, config changes and parent name are inherited. Name, label, metadata
   * and intent filters are cleared and then taken from the alias tag. Theme is always overwritten,
   * so an alias without a theme ends with an empty theme rather than the target's. The target name
   * is qualified before the lookup, so relative and absolute forms match the stored names.
   */
  private static Activity consumeActivityAlias(
      String packageName, XmlParserWithResources parser, List<Activity> activities)
      throws XmlPullParserException, IOException, InvalidManifestException {
    Preconditions.checkState(isAtTag("activity-alias", parser), "Parser not at activity-alias.");
    String targetActivityName =
        qualifyComponentName(packageName, getStringAttribute(parser, ATTR_TARGET_ACTIVITY));

    // Get a builder seeded with all of the target activity's fields.
    Activity.Builder aliasBuilder =
        findActivity(activities, targetActivityName)
            .toBuilder()
            // Overwrite any fields that should not be the same.
            .clearName()
            .clearLabel()
            .clearMetadata()
            .clearIntentFilter();

    // Populate the fields that should be specific to the alias.
    aliasBuilder
        .setName(qualifyComponentName(packageName, getStringAttribute(parser, ATTR_NAME)))
        .setTargetActivity(targetActivityName)
        .setLabel(getAttributeAsResourceIdOrValue(parser, ATTR_LABEL))
        .setTheme(getResourceIdAttribute(parser, ATTR_THEME));
    populateMetadataAndIntentFilter(parser, aliasBuilder);
    return aliasBuilder.build();
  }

  /**
   * Linear search by exact, already-qualified name; the first match wins if names repeat.
   */
  private static Activity findActivity(List<Activity> activities, String targetActivityName)
      throws InvalidManifestException {
    for (Activity activity : activities) {
      if (activity.getName().equals(targetActivityName)) {
        return activity;
      }
    }
    // Target activity not found.
    throw new InvalidManifestException("Activity " + targetActivityName + " not found.");
  }

  /**
   * Consumes children until the current element's end tag, adding meta-data and intent-filter
   * children in order and ignoring other tags.
   */
  private static void populateMetadataAndIntentFilter(
      XmlParserWithResources parser, Activity.Builder activityBuilder)
      throws XmlPullParserException, IOException {
    InsideTagCondition condition = new InsideTagCondition(parser);
    while (condition.advanceAndCheck()) {
      if (!parser.isAtTag()) {
        continue;
      }
      String tag = parser.getName();
      if ("meta-data".equals(tag)) {
        activityBuilder.addMetadata(consumeMetadata(parser));
      } else if ("intent-filter".equals(tag)) {
        activityBuilder.addIntentFilter(consumeIntentFilter(parser));
      }
    }
  }

  /**
   * Builds one Route per UrlMatch, all sharing the given atom name and activity class, in the
   * input order.
   */
  private static List<Route> urlMatchesToRoutes(
      List<UrlMatch> httpIntentFilters, String atomName, String activityName) {
    List<Route> routes = new ArrayList<>(httpIntentFilters.size());
    for (UrlMatch httpIntentFilter : httpIntentFilters) {
      routes.add(
          Route.newBuilder()
              .setAtomName(atomName)
              .setActivityClass(activityName)
              .setUrlMatch(httpIntentFilter)
              .build());
    }
    return routes;
  }

  /**
   * Reads android:order (default 0), then collects action names, category names and data entries
   * up to the filter's end tag. Actions or categories with an empty or missing name are dropped.
   */
  private static IntentFilter consumeIntentFilter(XmlParserWithResources parser)
      throws XmlPullParserException, IOException {
    Preconditions.checkState(isAtTag("intent-filter", parser), "Parser not at intent filter");
    IntentFilter.Builder intentFilterBuilder = IntentFilter.newBuilder();
    intentFilterBuilder.setOrder(parser.getInteger(ATTR_ANDROID_ORDER, 0));

    List<String> actions = new ArrayList<>();
    List<String> categories = new ArrayList<>();
    List<IntentFilterData> dataList = new ArrayList<>();
    InsideTagCondition condition = new InsideTagCondition(parser);

    while (condition.advanceAndCheck()) {
      if (!parser.isAtTag()) {
        continue;
      }
      if ("action".equals(parser.getName())) {
        String action = getStringAttribute(parser, ATTR_NAME);
        if (!action.isEmpty()) {
          actions.add(action);
        }
      } else if ("category".equals(parser.getName())) {
        String category = getStringAttribute(parser, ATTR_NAME);
        if (!category.isEmpty()) {
          categories.add(category);
        }
      } else if ("data".equals(parser.getName())) {
        // consumeData skips to the data end tag, so nothing nested in a data tag reaches this
        // loop.
        dataList.add(consumeData(parser));
      }
    }

    intentFilterBuilder.addAllAction(actions);
    intentFilterBuilder.addAllCategory(categories);
    intentFilterBuilder.addAllData(dataList);
    return intentFilterBuilder.build();
  }

  private static IntentFilterData consumeData(XmlParserWithResources parser)
      throws XmlPullParserException, IOException {
    Preconditions.checkState(isAtTag("data", parser), "Parser not at data");
    IntentFilterData.Builder intentFilterData = IntentFilterData.newBuilder();

    // Each attribute is copied only when present, so absent ones keep the proto default. path,
    // pathPrefix and pathPattern are read back through one path oneof case, so if several are
    // present the last one set here, pathPattern, is the one kept.
    String scheme = parser.getString(ATTR_SCHEME_PATTERN, null);
    if (scheme != null) {
      intentFilterData.setScheme(scheme);
    }
    String host = parser.getString(ATTR_HOST, null);
    if (host != null) {
      intentFilterData.setHost(host);
    }
    String port = parser.getString(ATTR_PORT, null);
    if (port != null) {
      intentFilterData.setPort(port);
    }
    String path = parser.getString(ATTR_PATH, null);
    if (path != null) {
      intentFilterData.setPath(path);
    }
    String pathPrefix = parser.getString(ATTR_PATH_PREFIX, null);
    if (pathPrefix != null) {
      intentFilterData.setPathPrefix(pathPrefix);
    }
    String pathPattern = parser.getString(ATTR_PATH_PATTERN, null);
    if (pathPattern != null) {
      intentFilterData.setPathPattern(pathPattern);
    }
    String mimeType = parser.getString(ATTR_MIME_TYPE_PATTERN, null);
    if (mimeType != null) {
      intentFilterData.setMimeType(mimeType);
    }
    skipCurrentTag(parser);
    return intentFilterData.build();
  }

  /**
   * Builds a Service from name, label and atom name, then gathers meta-data and intent-filter
   * children up to the service end tag. Unlike activities, its intent filters produce no routes.
   */
  private static Service consumeService(XmlParserWithResources parser, String packageName)
      throws XmlPullParserException, IOException {
    Preconditions.checkState(isAtTag("service", parser), "Parser not at service");

    Service.Builder serviceBuilder = Service.newBuilder();
    List<Metadata> metadataList = new ArrayList<>();
    List<IntentFilter> intentFilterList = new ArrayList<>();

    serviceBuilder
        .setName(qualifyComponentName(packageName, getStringAttribute(parser, ATTR_NAME)))
        .setLabel(getAttributeAsResourceIdOrValue(parser, ATTR_LABEL))
        .setAtomName(getComponentAtomName(parser));
    InsideTagCondition condition = new InsideTagCondition(parser);

    while (condition.advanceAndCheck()) {
      if (!parser.isAtTag()) {
        continue;
      }
      String tag = parser.getName();

      if ("meta-data".equals(tag)) {
        metadataList.add(consumeMetadata(parser));
      } else if ("intent-filter".equals(tag)) {
        intentFilterList.add(consumeIntentFilter(parser));
      }
    }
    // The emptiness checks only skip no-op adds; an empty list would leave the repeated fields
    // empty either way.
    if (!metadataList.isEmpty()) {
      serviceBuilder.addAllMetadata(metadataList);
    }
    if (!intentFilterList.isEmpty()) {
      serviceBuilder.addAllIntentFilter(intentFilterList);
    }
    return serviceBuilder.build();
  }

  /**
   * Builds a ContentProvider with its authorities string taken as written and initOrder defaulting
   * to 0, and keeps only meta-data children.
   */
  private static ContentProvider consumeProvider(XmlParserWithResources parser, String packageName)
      throws XmlPullParserException, IOException {
    Preconditions.checkState(isAtTag("provider", parser), "not at provider");

    ContentProvider.Builder contentProviderBuilder = ContentProvider.newBuilder();
    List<Metadata> metadataList = new ArrayList<>();
    contentProviderBuilder
        .setName(qualifyComponentName(packageName, getStringAttribute(parser, ATTR_NAME)))
        .setLabel(getAttributeAsResourceIdOrValue(parser, ATTR_LABEL))
        .setAtomName(getComponentAtomName(parser))
        .setAuthority(getStringAttribute(parser, ATTR_AUTHORITIES))
        .setInitOrder(getIntegerAttribute(parser, ATTR_INIT_ORDER));

    InsideTagCondition condition = new InsideTagCondition(parser);
    while (condition.advanceAndCheck()) {
      if (!parser.isAtTag()) {
        continue;
      }
      String tag = parser.getName();
      if ("meta-data".equals(tag)) {
        metadataList.add(consumeMetadata(parser));
      }
    }

    if (!metadataList.isEmpty()) {
      contentProviderBuilder.addAllMetadata(metadataList);
    }
    return contentProviderBuilder.build();
  }

  /**
   * Reads attributes only and does not advance the parser, so the caller's loop steps past the
   * meta-data tag. value is a "@" hex resource id or a raw string, and resource is a "@" hex id or
   * empty.
   */
  private static Metadata consumeMetadata(XmlParserWithResources parser)
      throws XmlPullParserException {
    Preconditions.checkState(isAtTag("meta-data", parser), "Parser not at metadata");
    return Metadata.newBuilder()
        .setName(getStringAttribute(parser, ATTR_NAME))
        .setValue(getAttributeAsResourceIdOrValue(parser, ATTR_VALUE))
        .setResource(getResourceIdAttribute(parser, ATTR_RESOURCE))
        .build();
  }

  private static boolean isAtTag(String tagName, XmlParserWithResources parser)
      throws XmlPullParserException {
    return parser.isAtTag(tagName);
  }

  /**
   * Records the depth of the current start tag and advances until an END_TAG at that depth or
   * shallower, or END_DOCUMENT, leaving the parser on the element's end tag.
   */
  private static void skipCurrentTag(XmlParserWithResources parser)
      throws IOException, XmlPullParserException {
    int outerDepth = parser.getDepth();
    int type;
    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
        && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
      // Skip
    }
  }

  /** Gets a string attribute. If not found returns an empty string. */
  private static String getStringAttribute(
      XmlParserWithResources parser, XmlParserWithResources.Attribute attribute) {
    return parser.getString(attribute, "");
  }

  /** Gets an integer attribute. If not found returns 0 */
  private static int getIntegerAttribute(
      XmlParserWithResources parser, XmlParserWithResources.Attribute attribute) {
    return parser.getInteger(attribute, 0);
  }

  /**
   * Gets a sdk version. Supports both integer version string, and codename for unreleased APIs.
   * Returns 0 if the attribute is not set.
   */
  private static int getSdkAttribute(
      XmlParserWithResources parser, XmlParserWithResources.Attribute attribute) {
    String val = parser.getString(attribute, "");
    return val.isEmpty() ? 0 : parseSdkInt(val);
  }

  private static int parseSdkInt(String val) {
    return "O".equalsIgnoreCase(val) ? 26 : Integer.parseInt(val);
  }

  /** Gets an integer attribute wrapped in an {@link Int32Value}. */
  private static Int32Value getInt32Attribute(
      XmlParserWithResources.Attribute attribute,
      XmlParserWithResources parser,
      int nonResourceDefaultValue)
      throws XmlPullParserException {
    // The default applies when the attribute is absent; the caller passes -1 so a missing
    // orientation can be told apart from 0.
    return Int32Value.of(parser.getInteger(attribute, nonResourceDefaultValue));
  }

  private static String getComponentAtomName(XmlParserWithResources parser)
      throws XmlPullParserException {
    // Prefers android:splitName; when it is absent it falls back to the unprefixed split
    // attribute, then to an empty string.
    return parser.getString(ATTR_SPLITNAME, parser.getString(ATTR_SPLIT, ""));
  }

  /**
   * Gets an attribute as a resource id formatted as {@code @<hex string>} or a raw value. If the
   * attribute is not present, return an empty string.
   */
  private static String getAttributeAsResourceIdOrValue(
      XmlParserWithResources parser, XmlParserWithResources.Attribute attribute) {
    // A nonzero resource id takes priority and is returned as "@" plus hex. Otherwise the raw
    // string is used, and a raw string starting with "@" is rejected with IllegalArgumentException
    // so it cannot be mistaken for a formatted resource id.
    int resId = parser.getResourceId(attribute, 0);
    if (resId != 0) {
      return formatResourceIdAsHex(resId);
    }

    String nonResStringVal = parser.getNonResourceString(attribute, "");
    Preconditions.checkArgument(!nonResStringVal.startsWith("@"), "Raw string cannot start with @");
    return nonResStringVal;
  }

  /** Gets an attribute as a resource id formatted as {@code @<hex string>} or an empty string. */
  private static String getResourceIdAttribute(
      XmlParserWithResources parser, XmlParserWithResources.Attribute attribute) {
    int resId = parser.getResourceId(attribute, 0);
    return (resId != 0) ? formatResourceIdAsHex(resId) : "";
  }

  private static String formatResourceIdAsHex(int resId) {
    String prefix = "@";
    String resIdAsHex = Integer.toString(resId, 16);
    return prefix + resIdAsHex;
  }

  /** Returns the fully qualified name for an Android component. */
  static String qualifyComponentName(String packageName, String componentName) {
    if (componentName.isEmpty()) {
      return componentName;
    } else if (componentName.indexOf('.') < 0) {
      return packageName + '.' + componentName;
    } else if (componentName.indexOf('.') == 0) {
      return packageName + componentName;
    } else {
      return componentName;
    }
  }

  /**
   * Gathers routes from every activity in manifest order and remembers the first activity with a
   * MAIN and LAUNCHER filter. Only when throwOnInvalidRoutes is set and no URL route exists, that
   * activity gets a synthetic route to a fixed host with path "/" plus the package name, for
   * example "/com.example.app", at order 0.
   */
  private static List<OrderedRoute> getOrderedRoutes(
      String packageName, List<Activity> activities, boolean throwOnInvalidRoutes)
      throws InvalidManifestException {
    List<OrderedRoute> result = new ArrayList<>();
    Activity defaultActivity = null;
    for (Activity activity : activities) {
      Pair<List<OrderedRoute>, Boolean> pair = getOrderedRoutesAndCheckIfDefault(activity);
      if (defaultActivity == null && pair.second) {
        defaultActivity = activity;
      }
      result.addAll(pair.first);
    }
    if (throwOnInvalidRoutes && result.isEmpty() && defaultActivity != null) {
      Route defaultRoute =
          Route.newBuilder()
              .setAtomName(defaultActivity.getAtomName())
              .setActivityClass(getActivityClassName(defaultActivity))
              .setUrlMatch(
                  UrlMatch.newBuilder().setHost("instant.app").setPath("/" + packageName))
              .build();
      result.add(new OrderedRoute(Arrays.asList(defaultRoute), 0));
    }
    return result;
  }

  /**
   * Returns one OrderedRoute per intent filter that yields URL matches, carrying that filter's
   * android:order, plus whether any filter has both the MAIN action and the LAUNCHER category.
   */
  private static Pair<List<OrderedRoute>, Boolean> getOrderedRoutesAndCheckIfDefault(
      Activity activity) throws InvalidManifestException {
    List<OrderedRoute> result = new ArrayList<>();
    boolean isDefault = false;
    for (IntentFilter intentFilter : activity.getIntentFilterList()) {
      List<UrlMatch> httpIntentFilterSet = getOrderedMatch(intentFilter);
      if (httpIntentFilterSet != null && !httpIntentFilterSet.isEmpty()) {
        List<Route> routes =
            urlMatchesToRoutes(
                httpIntentFilterSet, activity.getAtomName(), getActivityClassName(activity));
        result.add(new OrderedRoute(routes, intentFilter.getOrder()));
      }
      // Once a launcher filter is found the flag stays true; the continue comes after route
      // collection, so later filters still add their routes.
      if (isDefault) {
        continue;
      }
      isDefault =
          intentFilter.getActionList().contains("android.intent.action.MAIN")
              && intentFilter.getCategoryList().contains("android.intent.category.LAUNCHER");
    }

    return new Pair<>(result, isDefault);
  }

  /**
   * Aliases carry a targetActivity, so routes and the default route point at the real activity
   * class; plain activities have an empty target and use their own name.
   */
  private static String getActivityClassName(Activity activity) {
    if (!activity.getTargetActivity().isEmpty()) {
      return activity.getTargetActivity();
    }
    return activity.getName();
  }

  /**
   * A filter yields URL matches only if it has the VIEW action, the BROWSABLE category and at
   * least one match built from its data tags; otherwise it returns null. Host and port, and
   * whichever path form is set, are passed to UrlMatchBuilder per data entry. A valid filter whose
   * built matches include one without a host fails the whole manifest.
   */
  private static List<UrlMatch> getOrderedMatch(IntentFilter intentFilter)
      throws InvalidManifestException {
    boolean hasView = false;
    for (String action : intentFilter.getActionList()) {
      if ("android.intent.action.VIEW".equals(action)) {
        hasView = true;
      }
    }

    boolean hasBrowsableCategory = false;
    for (String category : intentFilter.getCategoryList()) {
      if ("android.intent.category.BROWSABLE".equals(category)) {
        hasBrowsableCategory = true;
      }
    }

    UrlMatchBuilder builder = new UrlMatchBuilder();
    for (IntentFilterData data : intentFilter.getDataList()) {
      if (!data.getHost().isEmpty()) {
        builder.addHost(data.getHost(), data.getPort());
      }

      switch (data.getPathOneofCase()) {
        case PATH:
          builder.addPath(data.getPath());
          break;
        case PATH_PREFIX:
          builder.addPathPrefix(data.getPathPrefix());
          break;
        case PATH_PATTERN:
          builder.addPathPattern(data.getPathPattern());
          break;
        // Data entries with no path form still contribute their host above.
        default:
      }
    }

    List<UrlMatch> httpIntentFilterSet = builder.build();
    boolean isValid = hasView && hasBrowsableCategory && !httpIntentFilterSet.isEmpty();

    if (!isValid) {
      return null;
    }

    for (UrlMatch httpIntentFilter : httpIntentFilterSet) {
      if (TextUtils.isEmpty(httpIntentFilter.getHost())) {
        throw new InvalidManifestException(
            "Every non-empty <data> tags should contain a host attribute. "
                + "Please refer to the Developer Docs on requirements on <intent-filter> tags.");
      }
    }

    return httpIntentFilterSet;
  }

  /**
   * Helper for monitoring if we've reached the next tag. Keeps track of the depth for detecting we
   * are at the end of a tag.
   */
  private static class InsideTagCondition {
    private final XmlParserWithResources parser;
    private final int startDepth;

    InsideTagCondition(XmlParserWithResources parser) {
      this.parser = parser;
      startDepth = parser.getDepth();
    }

    /**
     * Moves the parser one event forward and reports whether it is still inside the element where
     * the condition was created. It returns false at END_DOCUMENT or at an END_TAG no deeper than
     * the starting depth, which for a start tag is its own end tag. It must be called before the
     * first read, since the starting event itself is never examined.
     */
    boolean advanceAndCheck() throws IOException, XmlPullParserException {
      int type = parser.next();
      return type != XmlPullParser.END_DOCUMENT
          && (type != XmlPullParser.END_TAG || parser.getDepth() > startDepth);
    }
  }

  /**
   * Groups the routes of one intent filter with that filter's android:order so all of them move
   * together when sorted.
   */
  private static class OrderedRoute implements Comparable<OrderedRoute> {

    final int order;
    final List<Route> routes;

    OrderedRoute(List<Route> routes, int order) {
      this.order = order;
      this.routes = routes;
    }

    @Override
    public int compareTo(OrderedRoute other) {
      // Operands are reversed, so higher order sorts first; example: orders 3 and 7 compare as
      // Integer.compare(7, 3) > 0, placing 7 before 3.
      return Integer.compare(other.order, this.order);
    }
  }
}
