/*
 * Toothpick module that binds six String values, each qualified by one search content-kind
 * annotation. Injecting a String named by that annotation yields the bound text. All bindings are
 * made in the constructor, so they exist as soon as the module is created and installed.
 */
package app.search.config2;

import com.obnomex.feature.search.domain.annotation.SearchAudiobookContentTemplateId;
import com.obnomex.feature.search.domain.annotation.SearchLongClipContentTemplateId;
import com.obnomex.feature.search.domain.annotation.SearchPlaylistContentTemplateId;
import com.obnomex.feature.search.domain.annotation.SearchPodcastContentTemplateId;
import com.obnomex.feature.search.domain.annotation.SearchProgramContentTemplateId;
import com.obnomex.feature.search.domain.annotation.SearchShortClipContentTemplateId;

public final class SearchContentTemplateModule extends toothpick.config.Module {
   public SearchContentTemplateModule() {
      // Programs are the only kind bound to "PosterM".
      this.bind(String.class).withName(SearchProgramContentTemplateId.class).toInstance("PosterM");
      this.bind(String.class).withName(SearchPodcastContentTemplateId.class).toInstance("MimeRel");
      // Each annotation class is bound once here, so each kind resolves to a single string.
      this.bind(String.class).withName(SearchAudiobookContentTemplateId.class).toInstance("MimeRel");
      // Long clips, short clips and playlists share "CardS", and podcasts and audiobooks share
      // "MimeRel". Editing one line changes only that one kind.
      this.bind(String.class).withName(SearchLongClipContentTemplateId.class).toInstance("CardS");
      this.bind(String.class).withName(SearchShortClipContentTemplateId.class).toInstance("CardS");
      this.bind(String.class).withName(SearchPlaylistContentTemplateId.class).toInstance("CardS");
   }
}
